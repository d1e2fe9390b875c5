/*
 * Turns the pages produced by a SectionPagingSource over the given data loaders into a stream of
 * display items, and lets callers hide items after loading. Each value of invalidateFlow builds a
 * new Pager. Every page is first filtered by the hidden-item and removed-item predicates, then
 * mapped through itemBuilder with each item's index. removeItem records an item and bumps the
 * counter, so flatMapLatest drops the old pager and starts a new one.
 */
package com.zenlevo.mercury.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.zenlevo.mercury.model.IListPayload
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SectionPagingViewModel<ItemT : Any, ListPayloadT : IListPayload<ItemT>>(
    dataLoaders: List<DataLoader<ItemT, ListPayloadT>>,
    itemBuilder: (item: ItemT, index: Int) -> Any,
    hiddenItemsFilter: (item: ItemT) -> Boolean = ::neverHidden,
    matchRemovedItem: (item: ItemT, removedItems: List<ItemT>) -> Boolean = ::neverMatches,
) : ViewModel(), PagingFlowSource<Any> {

    // Incremented on every removal so that a fresh pager is built
    private val invalidateFlow = MutableStateFlow(0L)

    /**
     * Only grows here, and the whole list is passed to matchRemovedItem for every item on every
     * page.
     */
    val removedItems = mutableListOf<ItemT>()

    @OptIn(ExperimentalCoroutinesApi::class)
    override val items: Flow<PagingData<Any>> = invalidateFlow
        .flatMapLatest {
            flow {
                // The inner cachedIn is cached in this scope, which ends when flatMapLatest
                // switches to a newer counter value, so an old pager's cache does not outlive it.
                coroutineScope {
                    emitAll(
                        Pager(
                            config = PagingConfig(
                                pageSize = 10,
                                prefetchDistance = 10,
                                initialLoadSize = 20
                            ),
                            pagingSourceFactory = { SectionPagingSource(dataLoaders) },
                        ).flow
                            .map { itemsPage ->
                                itemsPage.filter { !hiddenItemsFilter(it.item) && !matchRemovedItem(it.item, removedItems) }
                                    .map { itemTuple -> itemBuilder(itemTuple.item, itemTuple.index) }
                            }
                            .cachedIn(this)
                    )
                }
            }
        }
        .cachedIn(viewModelScope)

    @Suppress("Unused")
    fun removeItem(item: ItemT) = viewModelScope.launch {
        // The item is added before the emit so the rebuilt pager already filters it out.
        removedItems.add(item)
        // A StateFlow ignores a value equal to the current one, so the counter moves, for example
        // from 0 to 1, to force a new pager.
        invalidateFlow.emit(invalidateFlow.value + 1)
    }

    companion object {

        /**
         * Default filter, which keeps every item.
         */
        private fun <ItemT : Any> neverHidden(_ignore: ItemT) = false

        private fun <ItemT : Any> neverMatches(_ignore1: ItemT, _ignore2: List<ItemT>) = false
    }
}
