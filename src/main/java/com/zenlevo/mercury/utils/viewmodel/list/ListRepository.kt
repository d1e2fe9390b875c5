/*
 * Builds a paged list for the UI from a suspend loader that returns pages and a builder that turns
 * each item into zero or more holders. The three secondary constructors fold their arguments into
 * a Config, which getList hands to a fresh ListDataSourceFactory along with the shared executor.
 * getList wires that factory into a LivePagedListBuilder and exposes the state of the factory's
 * latest data source through switchMap. It also exposes refresh, retry and loading-state actions,
 * and ListFetching bundles all of these for the caller.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.paging.ItemHolderBuilder
import java.util.concurrent.Executors

/**
 * Builds paged list fetching from a loader and an item holder builder.
 */
class ListRepository<ListItemHolderT: ListItemHolder, ListItemT, ListPayloadT: IListPayload<ListItemT>> constructor(private val config : Config<ListItemHolderT, ListItemT, ListPayloadT>) {

    /**
     * Holds everything getList passes to the data source factory: the page loader (a nullable
     * Pagination and an Int), the item builder and the isOnePage and shouldUnique flags.
     */
    data class Config<ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>>(
            val loader: suspend (Pagination?, Int) -> ListPayloadT,
            val itemBuilder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
            val isOnePage: Boolean = false,
            val shouldUnique: Boolean = true
    ) {
        // builds each item into at most one holder
        constructor(loader: suspend (Pagination?, Int) -> ListPayloadT,
                    buildHolder: Function1<ListItemT, ListItemHolderT?>) : this(
                loader,
                object : ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>{
                    // A null result from buildHolder drops the item, so an item mapped to null
                    // adds no rows to the list.
                    override suspend fun buildItemHolders(item: ListItemT): List<ListItemHolderT> {
                        val holder = buildHolder(item)
                        return holder?.let { listOf(it) } ?: emptyList()
                    }
                })
    }

    /**
     * Like the Config function constructor, but it also overrides onLoadInitialPage so a caller
     * can observe the first page's payload.
     */
    constructor(
            loader: suspend (Pagination?, Int) -> ListPayloadT,
            buildHolder: Function1<ListItemT, ListItemHolderT?>,
            isOnePage: Boolean = false,
            onLoadInitial: ((ListPayloadT) -> Unit)? = null,
            shouldUnique: Boolean = true
    )
    : this(
            Config(
            loader,
            object : ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT> {

                override suspend fun buildItemHolders(item: ListItemT): List<ListItemHolderT> {
                    val holder = buildHolder(item)
                    return holder?.let { listOf(it) }
                            ?: emptyList()
                }

                override fun onLoadInitialPage(payload: ListPayloadT) {
                    // The builder's default handling runs first; the optional caller hook sees the
                    // payload only afterwards.
                    super.onLoadInitialPage(payload)
                    onLoadInitial?.invoke(payload)
                }
            },
                    isOnePage,
                    shouldUnique))

    /**
     * Takes a ready-made item builder, which keeps its own onLoadInitialPage behaviour, and adds
     * no initial-load hook.
     */
    constructor(
            loader: suspend (Pagination?, Int) -> ListPayloadT,
            itemBuilder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
            isOnePage: Boolean = false,
            shouldUnique: Boolean = true
    )
            : this(Config(
            loader,
            itemBuilder,
            isOnePage,
            shouldUnique))

    /**
     * Each call builds a new factory and paged list, so separate calls share only the thread pool.
     */
    fun getList(pageSize: Int): ListFetching<ListItemHolderT> {
        // Every call uses the one pool of five threads held by the companion object, shared by the
        // data source factory and the fetch dispatcher below.
        val executor = sharedExecutor
        val factory = ListDataSourceFactory(
                config.loader,
                config.itemBuilder,
                config.isOnePage,
                executor,
                config.shouldUnique
        )

        // A page size of zero or less throws IllegalArgumentException. With pageSize 20, the first
        // load asks for 20 items, not the Paging default of three pages (60). The next page is
        // fetched once the reader is within 20 items of the end. No placeholders are shown, and
        // the MAX_VALUE cap means loaded pages are never trimmed.
        require(pageSize >= 1) { "Page size must be a positive number" }
        val pagingConfig = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setPrefetchDistance(pageSize)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(pageSize)
            .setMaxSize(Integer.MAX_VALUE)
            .build()

        // Pages are fetched on the executor and delivered on the main thread.
        val pagedList = LivePagedListBuilder(factory, pagingConfig)
            .setFetchExecutor(executor)
            .build()

        // switchMap follows the data source most recently published by the factory, so observers
        // switch to the new source's values after it is replaced.
        val totalCount = factory.sourceLiveData.switchMap { it.totalCount }

        val loadState = factory.sourceLiveData.switchMap { it.loadState }

        val initialLoad = factory.sourceLiveData.switchMap { it.initialLoad }

        val loadMoreState = factory.sourceLiveData.switchMap { it.loadMoreState }

        // Each action reads the current data source when invoked; before any source exists, the
        // value is null and the call does nothing.
        val refresh : (DeprecatedLoadState.Hint?) -> Unit = { hint ->
            factory.sourceLiveData.value?.let {
                it.refresh(hint)
            }
        }

        val retry: () -> Unit = {
            factory.sourceLiveData.value?.let {
                it.retryAllFailed()
            }
        }

        val updateToLoadingState : () -> Unit = {
            factory.sourceLiveData.value?.let {
                it.updateToLoadingState()
            }
        }


        // ListFetching takes these arguments by position, so their order must match its parameter
        // order.
        return ListFetching(
                totalCount,
                pagedList,
                loadState,
                initialLoad,
                loadMoreState,
                refresh,
                retry,
                updateToLoadingState
                )
    }

    companion object {
        // One pool of five threads serves every list, so repeated calls add no threads.
        private val sharedExecutor = Executors.newFixedThreadPool(5)
    }

}
