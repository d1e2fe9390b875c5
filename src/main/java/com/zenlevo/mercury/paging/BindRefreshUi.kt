package com.zenlevo.mercury.paging

import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.hermes.viewmodel.PagingAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Observes the source refresh state and sets the visibility of the refresh indicator.
 *
 * Only changes of the source refresh state are handled, and the indicator is only shown
 * while the adapter already holds items.
 */
internal suspend fun collectRefreshUI(adapter: PagingAdapter, refreshLayout: SwipeRefreshLayout) {
    // Emissions that change only other load states are skipped. The indicator stays hidden while
    // the adapter is empty.
    adapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }
        .collect { refreshLayout.isRefreshing = it.source.refresh is LoadState.Loading && adapter.itemCount != 0 }

}
