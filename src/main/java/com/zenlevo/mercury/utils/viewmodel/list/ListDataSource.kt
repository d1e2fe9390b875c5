/*
 * Loads pages of items through a suspend loader and turns them into list item holders for the
 * paging library, moving forward only. Each load blocks its paging thread with runBlocking and
 * publishes loading, loaded or error states plus the total count through LiveData. On failure it
 * keeps a closure that retryAllFailed can run on the retry executor. A lock-guarded set of seen
 * IDs, cleared on every initial load, lets later pages drop items already shown, and refresh
 * stores a hint for the loading states before invalidating the source.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import timber.log.Timber
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.mercurymodel.ObjectIdentifiable
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.paging.ItemHolderBuilder
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking

/**
 * Returns the MD5 of the item's objectUniqueId joined to index with a plus sign, or null when the
 * item is not ObjectIdentifiable or has no ID.
 */
inline fun <ListItemT> ListItemT.getSectionUniqueId(index: Int) = (this as? ObjectIdentifiable)?.objectUniqueId?.let { TextUtil.md5(it.toString() + "+" + index) }

inline val <ListItemT> ListItemT.uniqueId
    get() = (this as? ObjectIdentifiable)?.objectUniqueId?.toLong()

class ListDataSource<ListItemHolderT : ListItemHolder, ListItemT,
    ListPayloadT : IListPayload<ListItemT>>(
    private val loader: suspend (loadParams: Pagination?, loadSize: Int) -> ListPayloadT,
    private val itemBuilder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
    private val isOnePage: Boolean,
    private val retryExecutor: Executor,
    private val shouldUnique: Boolean,
) : PageKeyedDataSource<Pagination, ListItemHolderT>() {


    private var retry: (() -> Unit)? = null
    val loadState = MutableLiveData<DeprecatedLoadState>()
    val loadMoreState = MutableLiveData<DeprecatedLoadState>()
    val totalCount = MutableLiveData<Int>()
    val initialLoad = MutableLiveData<DeprecatedLoadState>()
    private var _loadHint: DeprecatedLoadState.Hint? = null
    private val existingIdSetLock = ReentrantReadWriteLock()
    private val existingIdSet = mutableSetOf<Long>()

    // Works on a copy of the seen-ID set and merges it back under the write lock, so no lock is
    // held while holders are built. Items with a null ID are always built. Example with
    // shouldUnique and seen IDs {1}: the IDs [1, 2, 2, null] give holders for 2 and null only,
    // because the first 2 joins the copy before the second arrives. Without shouldUnique, all four
    // are built.
    private suspend fun buildHolderList(itemList: List<ListItemT>?): MutableList<ListItemHolderT> {
        val snapshot = existingIdSetLock.read {
            existingIdSet.toSet()
        }
        val fastExistingSet = snapshot.toMutableSet()
        val outList = mutableListOf<ListItemHolderT>()
        Timber.d("\uD83D\uDC38\uD83D\uDD2B folderStyle displayHandler null")
        val childList = itemList?.mapNotNull { remoteItem ->
            val id = remoteItem.uniqueId
            if (id in fastExistingSet) {
                if (!shouldUnique) {
                    ItemHolderBuilder.buildItemHoldersInternal(itemBuilder, remoteItem)
                } else {
                    emptyList<ListItemHolderT>()
                }
            } else {
                if (id != null) {
                    fastExistingSet += id
                }
                ItemHolderBuilder.buildItemHoldersInternal(itemBuilder, remoteItem)
            }
        }?.flatten() ?: emptyList()


        if (childList.isNotEmpty()) {
            outList.addAll(childList)
        }

        existingIdSetLock.write {
            existingIdSet += fastExistingSet
        }
        return outList
    }

    override fun invalidate() {
        _loadHint = null
        super.invalidate()
    }

    // Left empty: loadInitial passes null as the previous key, so paging does not ask for earlier
    // pages.
    override fun loadBefore(
        params: LoadParams<Pagination>,
        callback: LoadCallback<Pagination, ListItemHolderT>,
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Pagination>,
        callback: LoadInitialCallback<Pagination, ListItemHolderT>,
    ) {
        loadState.postValue(DeprecatedLoadState.LOADING(_loadHint))
        initialLoad.postValue(DeprecatedLoadState.LOADING(_loadHint))
        // A fresh initial load starts deduplication over, so items from an earlier pass are shown
        // again.
        existingIdSetLock.write {
            existingIdSet.clear()
        }
        runBlocking {
            try {
                val initPayload = this@ListDataSource.loader(null, params.requestedLoadSize)
                itemBuilder.onLoadInitialPage(initPayload)
                val initItems = buildHolderList(initPayload.list)
                initPayload.pagination?.total?.let {
                    totalCount.postValue(it.toInt())
                }
                retry = null
                loadState.postValue(DeprecatedLoadState.LOADED(initItems.isNotEmpty()))
                initialLoad.postValue(DeprecatedLoadState.LOADED(initItems.isNotEmpty()))
                // With isOnePage the next key is null, which tells paging that nothing follows
                // this page.
                callback.onResult(
                    initItems,
                    null,
                    if (isOnePage)  // one page has no page key
                        null
                    else
                        getPageKey(initPayload)
                )
            } catch (e: Exception) {
                Timber.e(e)
                // The callback is not called on failure; the stored closure repeats the same load
                // with the same params and callback.
                retry = {
                    this@ListDataSource.loadInitial(params, callback)
                }
                val error = DeprecatedLoadState.ERROR(e)
                loadState.postValue(error)
                initialLoad.postValue(error)
            } finally {
                // Clears the hint whatever the outcome, so it applies to one load only.
                _loadHint = null
            }
        }
    }


    override fun loadAfter(
        params: LoadParams<Pagination>,
        callback: LoadCallback<Pagination, ListItemHolderT>,
    ) {
        loadState.postValue(DeprecatedLoadState.LOADING(null))
        loadMoreState.postValue(DeprecatedLoadState.LOADING(null))
        require(!isOnePage)//.. wouldn't make sense, onePage doesn't have nextKey
        runBlocking {
            try {
                val data = this@ListDataSource.loader(params.key, params.requestedLoadSize)
                retry = null
                val dataList = buildHolderList(data.list)
                data.pagination?.total?.let {
                    totalCount.postValue(it.toInt())
                }
                loadState.postValue(DeprecatedLoadState.LOADED(dataList.isNotEmpty()))
                loadMoreState.postValue(DeprecatedLoadState.LOADED(dataList.isNotEmpty()))
                callback.onResult(
                    dataList,
                    getPageKey(data)
                )
            } catch (e: Exception) {
                retry = {
                    this@ListDataSource.loadAfter(params, callback)
                }
                val error = DeprecatedLoadState.ERROR(e)
                loadState.postValue(error)
                loadMoreState.postValue(error)
            } finally {
                _loadHint = null
            }
        }
    }

    // Keeps the hint for loadInitial and updateToLoadingState, then calls the base invalidate
    // directly, because the overridden invalidate would clear the hint.
    fun refresh(hint: DeprecatedLoadState.Hint?) {
        _loadHint = hint
        super.invalidate()
    }

    fun retryAllFailed() {
        // Takes the stored retry and clears it before scheduling, so a second call made before the
        // retry fails again finds nothing to run.
        val prevRetry = retry
        retry = null
        if (prevRetry != null) {
            retryExecutor.execute { prevRetry.invoke() }
        }
    }

    fun updateToLoadingState() {
        loadState.postValue(DeprecatedLoadState.LOADING(_loadHint))
        initialLoad.postValue(DeprecatedLoadState.LOADING(_loadHint))
    }

    companion object {
        /**
         * Returns the whole pagination as the next key when it carries a nextPageToken, otherwise
         * null, which ends paging.
         */
        fun <ListItemT> getPageKey(payload: IListPayload<ListItemT>) =
            if (payload.pagination?.nextPageToken == null) null else payload.pagination
    }
}
