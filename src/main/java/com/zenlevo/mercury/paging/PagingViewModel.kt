package com.zenlevo.mercury.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.flatMap
import androidx.paging.insertHeaderItem
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.ui.common.orZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PagingViewModel<ItemT : Any, ListPayloadT : IListPayload<ItemT>> private constructor(
    loader: PagedDataLoader<ListPayloadT>,
    builder: ItemHolderBuilder<ListItemHolder, ItemT, ListPayloadT>,
    pageSize: Int = 20,
    singlePage: Boolean = false,
    hiddenItemsFilter: (ItemT) -> Boolean = { false },
    headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
    matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
) : ViewModel(), PagingFlowSource {

    constructor(
        dataLoader: suspend (String?, Int) -> ListPayloadT,
        itemBuilder: (ItemT) -> ListItemHolder?,
        pageSize: Int = 20,
        singlePage: Boolean = false,
        hiddenItemsFilter: (ItemT) -> Boolean = { false },
        headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
        matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
    ) : this(
        PagedDataLoader.TOKEN(dataLoader),
        itemBuilder,
        pageSize,
        singlePage,
        hiddenItemsFilter,
        headerItemsLoader,
        matchRemovedItem
    )

    constructor(
        dataLoader: PagedDataLoader<ListPayloadT>,
        itemBuilder: (ItemT) -> ListItemHolder?,
        pageSize: Int = 20,
        singlePage: Boolean = false,
        hiddenItemsFilter: (ItemT) -> Boolean = { false },
        headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
        matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
    ) : this(
        dataLoader,
        object : ItemHolderBuilder<ListItemHolder, ItemT, ListPayloadT> {
            override suspend fun buildItemHolders(item: ItemT): List<ListItemHolder> {
                val holder = itemBuilder(item)
                // A null holder drops the item from the list.
                return if (holder != null) listOf(holder) else emptyList()
            }
        },
        pageSize,
        singlePage,
        hiddenItemsFilter,
        headerItemsLoader,
        matchRemovedItem
    )

    constructor(
        dataLoader: suspend (String?, Int) -> ListPayloadT,
        itemBuilder: ItemHolderBuilder<ListItemHolder, ItemT, ListPayloadT>,
        pageSize: Int = 20,
        singlePage: Boolean = false,
        hiddenItemsFilter: (ItemT) -> Boolean = { false },
        headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
        matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
    ) : this(
        PagedDataLoader.TOKEN(dataLoader),
        itemBuilder,
        pageSize,
        singlePage,
        hiddenItemsFilter,
        headerItemsLoader,
        matchRemovedItem
    )

    // Only grows; matchRemovedItem gets the whole list for every item.
    private val removedItems: MutableList<ItemT> = mutableListOf()

    // Bumped on every removal so that a fresh pager is built.
    private val invalidateFlow: MutableStateFlow<Long> = MutableStateFlow(0)

    /**
     * Header items.
     * Header items will be built for every PagingData, generally header items should be same for all pages.
     */
    private val headerItemsFlow = MutableStateFlow<List<ListItemHolder>>(emptyList())

    // Set only for TOKEN loaders; otherwise it stays null.
    val total: MutableStateFlow<Int?> = MutableStateFlow(null)

    val loadedCount: MutableStateFlow<Int> = MutableStateFlow(0)

    // A builder that already implements ItemHolderBuilderEx wins, and headerItemsLoader is then
    // ignored; with neither, this is null.
    private val combinedHeaderItemsLoader =
        if (builder is ItemHolderBuilderEx<*, *, *>) {
            builder as ItemHolderBuilderEx<ListItemHolder, ItemT, ListPayloadT>
        } else
            headerItemsLoader?.let {
                object : ItemHolderBuilderEx<ListItemHolder, ItemT, ListPayloadT> {
                    /**
                     * The payload is ignored; headers come only from headerItemsLoader.
                     */
                    override suspend fun buildHeadItemHolders(payload: IListPayload<*>?): List<ListItemHolder> {
                        return it()
                    }

                    override fun onLoadInitialPage(payload: ListPayloadT) {
                        super.onLoadInitialPage(payload)
                    }

                    /**
                     * Page items are built by builder, not by this object.
                     */
                    override suspend fun buildItemHolders(item: ItemT): List<ListItemHolder> {
                        return emptyList()
                    }
                }
            }


    override val items: Flow<PagingData<ListItemHolder>> =
        invalidateFlow.flatMapLatest {
            Pager(
                config = PagingConfig(
                    pageSize,
                    prefetchDistance = if (singlePage) 0 else 10,
                ),
                pagingSourceFactory = {
                    PagedPagingSource(
                        loader,
                        { payload, isFirst ->
                            if (isFirst) {
                                // Reset before the first page's size is added, so a rebuilt pager
                                // does not add to the old count.
                                loadedCount.value = 0
                                builder.onLoadInitialPage(payload)
                            }
                            if (loader is PagedDataLoader.TOKEN) {
                                total.emit(payload.pagination?.total)
                            }
                            // Counts raw payload list sizes before hidden or removed items are
                            // filtered out, e.g. pages of 20, 20 and 5 give 45.
                            loadedCount.getAndUpdate { it + (payload.list?.size.orZero()) }
                        },
                        headerItemsFlow,
                        combinedHeaderItemsLoader
                    )
                }
            ).flow
                .map {
                    // Filtering runs before holders are built, so hidden or removed items never
                    // reach the builder.
                    it.filter { item ->
                        !hiddenItemsFilter(item) && !matchRemovedItem(item, removedItems)
                    }.flatMap { item ->
                        ItemHolderBuilder.buildItemHoldersInternal(builder, item)
                    }
                }
                .cachedIn(viewModelScope)
                .combine(headerItemsFlow) { pagingData, headerItemHolders ->
                    var result = pagingData
                    // Each insert goes in front, so walk the headers backwards to keep their order.
                    headerItemHolders.reversed().forEach { headerItemHolder ->
                        result = result.insertHeaderItem(item = headerItemHolder)
                    }
                    result
                }
        }
            .cachedIn(viewModelScope)

    fun removeItem(item: ItemT) = viewModelScope.launch {
        removedItems.add(item)
        // Adds the item before bumping the counter, so the new pager's filter already sees it; the
        // value must change because a StateFlow drops an emit equal to its current value.
        invalidateFlow.emit(invalidateFlow.value + 1)
    }
}
