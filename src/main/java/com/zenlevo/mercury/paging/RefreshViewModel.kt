/*
 * Holds the latest refresh LoadState for observers; the initial null is filtered out, so
 * collectors get nothing until a state is emitted.
 */
package com.zenlevo.mercury.paging

import androidx.lifecycle.ViewModel
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class RefreshViewModel: ViewModel() {
    private val _stateFlow = MutableStateFlow<LoadState?>(null)
    val flow: Flow<LoadState> = _stateFlow.filterNotNull()

    suspend fun emitRefreshState(state: LoadState?) {
        _stateFlow.emit(state)
    }
}
