/*
 * Checks that ChatFlowMapper turns a flow of paging load states into a flow of booleans, one per
 * upstream item. In the assertions, true appears only while the refresh itself is loading.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatFlowMapperTest {
    /**
     * Builds the combined states with prepend idle and no mediator, reusing refresh and append as
     * the source states.
     */
    private fun states(refresh: LoadState, append: LoadState = LoadState.NotLoading(false)): CombinedLoadStates {
        val source = LoadStates(refresh, LoadState.NotLoading(false), append)
        return CombinedLoadStates(refresh, LoadState.NotLoading(false), append, source, null)
    }

    @Test
    fun onlyARefreshInProgressCountsAsLoading() = runBlocking {
        val upstream = flowOf(
            states(LoadState.Loading),
            states(LoadState.NotLoading(false), append = LoadState.Loading),
            states(LoadState.Error(RuntimeException())),
        )
        // Refresh Loading gives true, an append load under an idle refresh gives false, and a
        // refresh error gives false.
        assertEquals(listOf(true, false, false), ChatFlowMapper(upstream).toList())
    }
}
