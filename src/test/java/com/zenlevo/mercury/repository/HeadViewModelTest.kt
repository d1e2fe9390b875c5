/*
 * Builds a HeadViewModel whose loader returns a page at once, runs the main looper, and checks
 * that the result holds the page's list and that refreshState is LOADED. The filter accepts every
 * item.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HeadViewModelTest {
    /**
     * The smallest IListPayload: a list and an optional pagination, here null.
     */
    private class Page(override val list: List<String>?, override val pagination: Pagination?) : IListPayload<String>

    @Test
    fun aLoaderThatReturnsAtOnceFillsTheResult() {
        // Built on the main thread, as a fragment's delegate builds it; the loader does not suspend.
        val model = HeadViewModel<String, Page>(pageSize = 2, loader = { _, _ -> Page(listOf("a", "b"), null) }, filter = { true })
        /**
         * Runs the work the model queued on the main looper, so the result and state are set
         * before they are read.
         */
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("a", "b"), model.result.value)
        assertTrue(model.refreshState.value is DeprecatedLoadState.LOADED)
    }
}
