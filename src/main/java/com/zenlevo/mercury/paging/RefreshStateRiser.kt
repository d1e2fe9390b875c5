package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.PagingAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Rises refresh load-state changes from [PagingAdapter]'s
 * `loadStateFlow` into [RefreshViewModel].
 *
 * A new refresh state is emitted whenever the source refresh state changes.
 */
class RefreshStateRiser(
    private val adapter: PagingAdapter,
    private val viewModel: RefreshViewModel,
) {
    suspend fun run() {
        // Keyed on the source refresh but emits the combined refresh, so changes seen only in the
        // mediator refresh emit nothing.
        adapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }.collect { loadStates ->
            viewModel.emitRefreshState(loadStates.refresh)
        }
    }
}
