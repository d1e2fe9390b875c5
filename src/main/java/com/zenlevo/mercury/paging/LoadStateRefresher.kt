package com.zenlevo.mercury.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.LoadState
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.PagingAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Feeds [refreshState] from [PagingAdapter]'s load-state flow.
 *
 * While the mediator refresh is loading and the adapter already holds items,
 * the pull-to-refresh hint is shown; otherwise the state is loaded.
 */
class LoadStateRefresher(
    private val adapter: PagingAdapter,
    private val refreshState: MutableLiveData<DeprecatedLoadState>,
) {
    suspend fun run() {
        // Only changes to the mediator refresh state pass through; append and prepend updates are
        // dropped. With no mediator, refresh is null and the else branch reports loaded.
        adapter.loadStateFlow.distinctUntilChangedBy { it.mediator?.refresh }.collect { loadStates ->
            when (loadStates.mediator?.refresh) {
                is LoadState.Loading -> {
                    // An empty adapter gets no pull-to-refresh hint while loading.
                    refreshState.value = if (adapter.itemCount != 0) {
                        DeprecatedLoadState.LOADING(DeprecatedLoadState.pullToRefreshHint)
                    } else {
                        DeprecatedLoadState.LOADED(true)
                    }
                }
                else -> refreshState.value = DeprecatedLoadState.LOADED(true)
            }
        }
    }
}
