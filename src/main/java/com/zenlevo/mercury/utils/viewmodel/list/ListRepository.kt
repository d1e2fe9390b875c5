package com.zenlevo.mercury.utils.viewmodel.list

import C3GoYXeYmjp6Ye4JX.CxHneemMMLUSlnPOLbL7He
import C3GoYXeYmjp6Ye4JX.PaYK2D04QS
import C3GoYXeYmjp6Ye4JX.zChlVuVXNyFKQF
import cVQWKjOLgTaNJsyzicB.lqOac8VFaYSmPmrpDeSB39W3rbyU7
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.paging.ItemHolderBuilder
import java.util.concurrent.Executors
import app.livedata.gUAo2Y5iPurfxdUJOPHNvo
import app.livedata.scQabTb8R8aFwPjw

/**
 * Builds paged list fetching from a loader and an item holder builder.
 */
class ListRepository<ListItemHolderT: ListItemHolder, ListItemT : Any, ListPayloadT: IListPayload<ListItemT>> constructor(private val config : Config<ListItemHolderT, ListItemT, ListPayloadT>) {

    /**
     * By default the list is paged and items are kept unique.
     */
    data class Config<ListItemHolderT : ListItemHolder, ListItemT : Any, ListPayloadT : IListPayload<ListItemT>>(
            val loader: Function3<MediaPagingKey, ListPayloadT, PagingLoaderCallback<ListPayloadT>, Unit>,
            val itemBuilder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
            val isOnePage: Boolean = false,
            val shouldUnique: Boolean = true
    ) {
        // builds each item into at most one holder
        constructor(loader: Function3<MediaPagingKey, ListPayloadT, PagingLoaderCallback<ListPayloadT>, Unit>,
                    buildHolder: Function1<ListItemT, ListItemHolderT?>) : this(
                loader,
                object : ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>{
                    // A null holder becomes an empty list, so that item is dropped from the page
                    // instead of failing.
                    override suspend fun buildItemHolders(item: ListItemT): List<ListItemHolderT> {
                        val holder = buildHolder(item)
                        return holder?.let { listOf(it) } ?: emptyList()
                    }
                })
    }

    /**
     * Wraps a single-holder function and an optional initial-page callback into a Config.
     */
    constructor(
            loader: Function3<MediaPagingKey, ListPayloadT, PagingLoaderCallback<ListPayloadT>, Unit>,
            buildHolder: Function1<ListItemT, ListItemHolderT?>,
            isOnePage: Boolean = false,
            onLoadInitial: ((ListPayloadT) -> Unit)? = null,
            shouldUnique: Boolean = true
    )
    : this(
            Config(
            loader,
            object : ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT> {

                // Same rule as the Config constructor: each item yields zero or one holder.
                override suspend fun buildItemHolders(item: ListItemT): List<ListItemHolderT> {
                    val holder = buildHolder(item)
                    return holder?.let { listOf(it) }
                            ?: emptyList()
                }

                // The builder's default handling runs first, then the optional callback; a null
                // callback leaves only the default.
                override fun onLoadInitialPage(payload: ListPayloadT) {
                    super.onLoadInitialPage(payload)
                    onLoadInitial?.invoke(payload)
                }
            },
                    isOnePage,
                    shouldUnique))

    constructor(
            loader: Function3<MediaPagingKey, ListPayloadT, PagingLoaderCallback<ListPayloadT>, Unit>,
            itemBuilder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
            isOnePage: Boolean = false,
            shouldUnique: Boolean = true
    )
            : this(Config(
            loader,
            itemBuilder,
            isOnePage,
            shouldUnique))

    fun getList(pageSize: Int): ListFetching<ListItemHolderT> {
        // Each call creates its own pool of five threads, shared by the data source factory and
        // the fetch dispatcher below.
        val executor = Executors.newFixedThreadPool(5)
        val factory = ListDataSourceFactory(
                config.loader,
                config.itemBuilder,
                config.isOnePage,
                executor,
                config.shouldUnique
        )

        val pageConfig = scQabTb8R8aFwPjw()
        // A page size of zero or less throws IllegalArgumentException before any paging setting is
        // applied.
        require(pageSize >= 1) { "Page size must be a positive number" }
        // The same page size is written to three settings, so changing one page size changes all
        // three.
        pageConfig.jcSgNinTP2MBMgUCgZ0 = pageSize
        pageConfig.jegNbgqIjU9vyF8iZ6ebwOvHv = pageSize
        pageConfig.i6OCgFERoVyTvMgNHrh9NR2bp = false
        pageConfig.bGwf7OcfsXl = pageSize
        pageConfig.fxygdqvoYsBXp8ou = Integer.MAX_VALUE
        val pagingConfig = pageConfig.jcSgNinTP2MBMgUCgZ0()

        val scope = CxHneemMMLUSlnPOLbL7He.vLGjIoD0iiTovg7TtHv4
        // discarded default dispatcher
        PaYK2D04QS(lqOac8VFaYSmPmrpDeSB39W3rbyU7.i6OCgFERoVyTvMgNHrh9NR2bp)
        val fetchDispatcher = PaYK2D04QS(executor)
        // If no paging source factory comes back, this throws IllegalStateException with the
        // message below instead of building the list.
        val pagingSourceFactory = checkNotNull(factory.asPagingSourceFactory(fetchDispatcher)) {
            "LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory"
        }
        val notifyDispatcher = PaYK2D04QS(lqOac8VFaYSmPmrpDeSB39W3rbyU7.bGwf7OcfsXl)
        val pagedList = gUAo2Y5iPurfxdUJOPHNvo(scope, null, pagingConfig, pagingSourceFactory, notifyDispatcher, fetchDispatcher)

        // Each exposed value is read from factory.sourceLiveData rather than from the paged list.
        val totalCount = zChlVuVXNyFKQF.Xiy8V8cFAsGu(factory.sourceLiveData, {
            it.totalCount
        })

        val loadState = zChlVuVXNyFKQF.Xiy8V8cFAsGu(factory.sourceLiveData, {
            it.loadState
        })

        val initialLoad = zChlVuVXNyFKQF.Xiy8V8cFAsGu(factory.sourceLiveData, {
            it.initialLoad
        })

        val loadMoreState = zChlVuVXNyFKQF.Xiy8V8cFAsGu(factory.sourceLiveData, {
            it.loadMoreState
        })

        // Refresh, retry and updateToLoadingState act on whatever the source live data currently
        // holds, and do nothing while it holds null.
        val refresh : (DeprecatedLoadState.Hint) -> Unit = { hint ->
            factory.sourceLiveData.i6OCgFERoVyTvMgNHrh9NR2bp()?.let {
                it.refresh(hint)
            }
        }

        val retry: () -> Unit = {
            factory.sourceLiveData.i6OCgFERoVyTvMgNHrh9NR2bp()?.let {
                it.retryAllFailed()
            }
        }

        val updateToLoadingState : () -> Unit = {
            factory.sourceLiveData.i6OCgFERoVyTvMgNHrh9NR2bp()?.let {
                it.updateToLoadingState()
            }
        }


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

    companion object

}
