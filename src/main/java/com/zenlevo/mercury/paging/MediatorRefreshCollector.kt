/*
 * Keeps a SwipeRefreshLayout's spinner in step with the mediator refresh. It spins only while that
 * refresh loads and the adapter already holds items, and a null mediator turns it off.
 */
package com.zenlevo.mercury.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.hermes.viewmodel.PagingAdapter
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class MediatorRefreshCollector<T>(
    private val refreshLayout: SwipeRefreshLayout,
    private val adapter: PagingAdapter
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        refreshLayout.isRefreshing =
            value.mediator?.refresh is LoadState.Loading && adapter.itemCount != 0
    }
}
