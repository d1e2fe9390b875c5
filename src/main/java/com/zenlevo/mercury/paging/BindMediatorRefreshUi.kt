package com.zenlevo.mercury.paging

import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.hermes.viewmodel.PagingAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Observes the mediator refresh state and sets the visibility of the refresh indicator.
 *
 * Only changes of the mediator refresh state are handled, and the indicator is only shown
 * while the adapter already holds items.
 */
internal suspend fun bindMediatorRefreshUI(adapter: PagingAdapter, refreshLayout: SwipeRefreshLayout) {
    // Emissions that change only other load states are skipped, so they never reset the indicator.
    // The item count is read only on those changes.
    adapter.loadStateFlow.distinctUntilChangedBy { it.mediator?.refresh }
        .collect { refreshLayout.isRefreshing = it.mediator?.refresh is LoadState.Loading && adapter.itemCount != 0 }
}
