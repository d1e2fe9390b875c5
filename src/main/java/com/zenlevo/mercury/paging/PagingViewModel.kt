/*
 * Builds a paged list of ListItemHolder rows for a screen and exposes it as a cached Flow of
 * PagingData, along with a running count of loaded items and the total from the payload's
 * pagination. Each page is fetched through a PagedDataLoader inside PagedPagingSource. Items then
 * pass the hidden-item filter and the removed-item match, and the builder expands each survivor
 * into zero or more holders; header holders from headerItemsFlow are put in front. Removing an
 * item records it and bumps invalidateFlow, which makes flatMapLatest drop the current Pager and
 * start a new one from the first page. The Fragment extensions create the view model lazily
 * through a saved-state factory, resolving the repository dependency and up to five arguments only
 * on first access.
 */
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

/**
 * The loader fetches pages and the builder turns each kept item into holders. singlePage sets the
 * prefetch distance to 0. Items for which hiddenItemsFilter returns true are dropped.
 * headerItemsLoader is used only when the builder is not an ItemHolderBuilderEx. matchRemovedItem
 * decides whether an item counts as removed, given the list passed to removeItem; its default of
 * false means removeItem causes a reload but hides nothing.
 */
class PagingViewModel<ItemT : Any, ListPayloadT : IListPayload<ItemT>> constructor(
    loader: PagedDataLoader<ListPayloadT>,
    builder: ItemHolderBuilder<ListItemHolder, ItemT, ListPayloadT>,
    pageSize: Int = 20,
    singlePage: Boolean = false,
    hiddenItemsFilter: (ItemT) -> Boolean = { false },
    headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
    matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
) : ViewModel(), PagingFlowSource<ListItemHolder> {

    // Wraps the token lambda in PagedDataLoader.TOKEN, passing only pagination.nextPageToken and
    // the limit, then delegates to the function-builder constructor below, which in turn wraps
    // itemBuilder.
    constructor(
        dataLoader: suspend (String?, Int) -> ListPayloadT,
        itemBuilder: (ItemT) -> ListItemHolder?,
        pageSize: Int = 20,
        singlePage: Boolean = false,
        hiddenItemsFilter: (ItemT) -> Boolean = { false },
        headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
        matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
    ) : this(
        PagedDataLoader.TOKEN { pagination, limit -> dataLoader(pagination.nextPageToken, limit) },
        itemBuilder,
        pageSize,
        singlePage,
        hiddenItemsFilter,
        headerItemsLoader,
        matchRemovedItem
    )

    // Adapts a one-holder-per-item function to ItemHolderBuilder so the primary constructor sees a
    // single builder type.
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
                // A null holder gives an empty list, so that item produces no row, though it still
                // counts toward loadedCount, which uses the raw page size.
                return if (holder != null) listOf(holder) else emptyList()
            }
        },
        pageSize,
        singlePage,
        hiddenItemsFilter,
        headerItemsLoader,
        matchRemovedItem
    )

    // Takes the token-lambda path like the first secondary constructor, but passes the full
    // builder straight to the primary constructor.
    constructor(
        dataLoader: suspend (String?, Int) -> ListPayloadT,
        itemBuilder: ItemHolderBuilder<ListItemHolder, ItemT, ListPayloadT>,
        pageSize: Int = 20,
        singlePage: Boolean = false,
        hiddenItemsFilter: (ItemT) -> Boolean = { false },
        headerItemsLoader: (suspend () -> List<ListItemHolder>)? = null,
        matchRemovedItem: (ItemT, List<ItemT>) -> Boolean = { _, _ -> false },
    ) : this(
        PagedDataLoader.TOKEN { pagination, limit -> dataLoader(pagination.nextPageToken, limit) },
        itemBuilder,
        pageSize,
        singlePage,
        hiddenItemsFilter,
        headerItemsLoader,
        matchRemovedItem
    )

    // Grows with each removeItem call and is never cleared here, so every Pager built later
    // filters against all items removed during this view model's life.
    private val removedItems: MutableList<ItemT> = mutableListOf()

    // Bumped on every removal so that a fresh pager is built.
    private val invalidateFlow: MutableStateFlow<Long> = MutableStateFlow(0)

    /**
     * Header items.
     * Header items will be built for every PagingData, generally header items should be same for all pages.
     */
    private val headerItemsFlow = MutableStateFlow<List<ListItemHolder>>(emptyList())

    // Stays null until a TOKEN loader returns a page; after that, each page overwrites it, so a
    // page without pagination sets it back to null.
    val total: MutableStateFlow<Int?> = MutableStateFlow(null)

    // Counts raw items from the loader, before filtering or building. For example, pages of 20 and
    // 7 items give 27 even if some of them are hidden.
    val loadedCount: MutableStateFlow<Int> = MutableStateFlow(0)

    // Resolves to the builder itself when it already implements ItemHolderBuilderEx, in which case
    // headerItemsLoader is ignored. Otherwise it is an adapter around headerItemsLoader, or null
    // when none was given. It is handed to PagedPagingSource together with headerItemsFlow.
    private val combinedHeaderItemsLoader =
        if (builder is ItemHolderBuilderEx<*, *, *>) {
            // The is-check only proves a star-projected type, so the type arguments are cast
            // without a check.
            builder as ItemHolderBuilderEx<ListItemHolder, ItemT, ListPayloadT>
        } else
            headerItemsLoader?.let {
                object : ItemHolderBuilderEx<ListItemHolder, ItemT, ListPayloadT> {
                    /**
                     * Ignores the payload and returns whatever headerItemsLoader yields.
                     */
                    override suspend fun buildHeadItemHolders(payload: ListPayloadT): List<ListItemHolder> {
                        return it()
                    }

                    override fun onLoadInitialPage(payload: ListPayloadT) {
                        super.onLoadInitialPage(payload)
                    }

                    /**
                     * The adapter builds no item rows; items are built by the real builder in the
                     * map step of items.
                     */
                    override suspend fun buildItemHolders(item: ItemT): List<ListItemHolder> {
                        return emptyList()
                    }
                }
            }


    // Every new invalidateFlow value starts a fresh Pager and PagingSource, and flatMapLatest
    // cancels the previous one. The outer cachedIn(viewModelScope) lets collectors, including
    // those created after a configuration change, share the latest PagingData without reloading.
    override val items: Flow<PagingData<ListItemHolder>> =
        invalidateFlow.flatMapLatest {
            flow {
                // Gives the inner cachedIn a scope tied to this one Pager's collection, so its
                // cache is cancelled when the next invalidation replaces it.
                coroutineScope {
                    // The inner stream is cached before it is combined with headerItemsFlow, so a
                    // change to the headers re-emits the last loaded PagingData with the new
                    // headers instead of reloading pages.
                    emitAll(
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
                                            // On the first page, the count is reset before this
                                            // page's size is added below, so a reload after
                                            // removeItem does not count the earlier pages twice.
                                            loadedCount.value = 0
                                            builder.onLoadInitialPage(payload)
                                        }
                                        // Only token-paged loaders publish a total; other loader
                                        // kinds leave total unchanged.
                                        if (loader is PagedDataLoader.TOKEN) {
                                            total.emit(payload.pagination?.total)
                                        }
                                        // A payload with a null list adds 0 through orZero. A
                                        // first page of 20 leaves the count at 20, and a second
                                        // page of 5 raises it to 25.
                                        loadedCount.getAndUpdate { it + (payload.list?.size.orZero()) }
                                    },
                                    headerItemsFlow,
                                    combinedHeaderItemsLoader
                                )
                            }
                        ).flow
                            .map {
                                // Filtering runs before building, so the builder never sees hidden
                                // or removed items. flatMap lets one item become several rows or
                                // none.
                                it.filter { item ->
                                    !hiddenItemsFilter(item) && !matchRemovedItem(item, removedItems)
                                }.flatMap { item ->
                                    ItemHolderBuilder.buildItemHoldersInternal(builder, item)
                                }
                            }
                            .cachedIn(this)
                            .combine(headerItemsFlow) { pagingData, headerItemHolders ->
                                var result = pagingData
                                // Each insert goes in front, so walk the headers backwards to keep their order.
                                headerItemHolders.reversed().forEach { headerItemHolder ->
                                    result = result.insertHeaderItem(item = headerItemHolder)
                                }
                                // Headers [A, B] are inserted as B and then A, giving A, B,
                                // followed by the page items.
                                result
                            }
                    )
                }
            }
        }
            .cachedIn(viewModelScope)

    // Returns the launched Job. The item only disappears if matchRemovedItem recognises it; the
    // reload itself always restarts from the first page.
    fun removeItem(item: ItemT) = viewModelScope.launch {
        removedItems.add(item)
        // Emitting a new value is required because MutableStateFlow skips values equal to the
        // current one, so re-emitting the same number would not rebuild the pager.
        invalidateFlow.emit(invalidateFlow.value + 1)
    }
}

/**
 * If this PagingViewModel needs 5 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT : Any, reified ListPayloadT : IListPayload<out ItemT>, reified ArgT1, reified ArgT2, reified ArgT3, reified ArgT4, reified ArgT5> Fragment.pagingViewModel(
        noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
        noinline arg3Producer: () -> ArgT3, noinline arg4Producer: () -> ArgT4,
        noinline arg5Producer: () -> ArgT5,
        noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2, ArgT3, ArgT4, ArgT5) -> PagingViewModel<ItemT, ListPayloadT> ): Lazy<PagingViewModel<ItemT, ListPayloadT>> {
    // Unlike the other arities, this variant has no keyPrefix and always passes null, so two
    // five-argument PagingViewModels on one fragment resolve to the same stored instance.
    val owner = this
    return viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = null, ownerProducer = { this }) {
        // The dependency and the arguments are read when the lazy is first accessed, not when the
        // delegate is declared, and each producer runs once per lazy.
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        val arg4 = arg4Producer()
        val arg5 = arg5Producer()
        // Uses the fragment as the saved-state owner and its arguments as defaults. The
        // SavedStateHandle reaches create but is not passed to viewModelBuilder.
        object : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
            // Ignores key and modelClass and returns whatever viewModelBuilder builds, cast
            // without a check to the requested type.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2, arg3, arg4, arg5) as T
            }
        }
    }
}

/**
 * If this PagingViewModel needs 4 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1, reified ArgT2, reified ArgT3, reified ArgT4> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
                                                                                                                                                                noinline arg3Producer: () -> ArgT3, noinline arg4Producer: () -> ArgT4,
                                                                                                                                                                keyPrefix: String? = null, noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2, ArgT3, ArgT4) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        // Like the five-argument variant, but a keyPrefix can be given so several instances can
        // live on one fragment.
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        val arg4 = arg4Producer()
        // this@pagingViewModel is the receiving Fragment, used both as the saved-state owner and
        // as the source of default arguments.
        object : AbstractSavedStateViewModelFactory(this@pagingViewModel, this@pagingViewModel.arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2, arg3, arg4) as T
            }
        }
    }

/**
 * If this PagingViewModel needs 3 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1, reified ArgT2, reified ArgT3> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
                                                                                                                                                                noinline arg3Producer: () -> ArgT3, noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2, ArgT3) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = null, ownerProducer = { this }) {
        // The three-argument variant also has no keyPrefix parameter and always uses the plain
        // class key.
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        object : AbstractSavedStateViewModelFactory(this@pagingViewModel, this@pagingViewModel.arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2, arg3) as T
            }
        }
    }

/**
 * If this PagingViewModel needs 2 data params to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1, reified ArgT2> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, noinline arg2Producer: () -> ArgT2,
                                                                                                                                            keyPrefix: String? = null, noinline viewModelBuilder: (RepoDep, ArgT1, ArgT2) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        // Two-argument variant; the producers are evaluated in order, first arg1 and then arg2, on
        // first access.
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        object : AbstractSavedStateViewModelFactory(this@pagingViewModel, this@pagingViewModel.arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1, arg2) as T
            }
        }
    }

/**
 * If this PagingViewModel needs 1 data param to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>, reified ArgT1> Fragment.pagingViewModel(noinline arg1Producer: () -> ArgT1, keyPrefix: String? = null,
                                                                                                                       noinline viewModelBuilder: (RepoDep, ArgT1) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        // One-argument variant with an optional keyPrefix.
        val dep = getRepoDep()
        val arg1 = arg1Producer()
        object : AbstractSavedStateViewModelFactory(this@pagingViewModel, this@pagingViewModel.arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep, arg1) as T
            }
        }
    }

/**
 * If this PagingViewModel DOESN'T need any outside values to fetch data
 * This represents the overall viewModel holding them
 */
inline fun <reified ItemT: Any, reified ListPayloadT: IListPayload<out ItemT>> Fragment.pagingViewModel(keyPrefix: String? = null, noinline viewModelBuilder: (RepoDep) -> PagingViewModel<ItemT, ListPayloadT> ) =
    viewModels<PagingViewModel<ItemT, ListPayloadT>>(keyPrefix = keyPrefix, ownerProducer = { this }) {
        // Argument-free variant; only the repository dependency is resolved before the factory is
        // built.
        val dep = getRepoDep()
        object : AbstractSavedStateViewModelFactory(this@pagingViewModel, this@pagingViewModel.arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelBuilder(dep) as T
            }
        }
    }

/**
 * Like androidx viewModels, but stores the view model under "keyPrefix:class name" when a prefix is
 * given, so one owner can hold several instances of the same class.
 */
inline fun <reified VM : ViewModel> Fragment.viewModels(
    keyPrefix: String?,
    noinline ownerProducer: () -> ViewModelStoreOwner,
    noinline factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    // Both producers run only on the first read of the lazy. LazyThreadSafetyMode.NONE does no
    // locking around that first read.
    val provider = ViewModelProvider(ownerProducer().viewModelStore, factoryProducer())
    // Generic type arguments are erased, so without a prefix every PagingViewModel on one owner
    // shares a single key. With the prefix "feed", the key becomes "feed:" followed by the class's
    // canonical name.
    if (keyPrefix == null) provider[VM::class.java]
    else provider["$keyPrefix:${VM::class.java.canonicalName}", VM::class.java]
}
