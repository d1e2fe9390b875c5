/*
 * Loads pages for the Paging library from a PagedDataLoader and drops items whose uniqueId has
 * already been emitted since the last refresh. A refresh resets the seen-ID set and the running
 * item count. It then builds header items on the IO dispatcher and publishes them to
 * headerItemsFlow. Each successfully loaded payload goes to onLoadPage before its items are
 * filtered. The next key is the running count for offset loaders with an explicit end, and the
 * payload's nextPageToken otherwise. IO and HTTP failures become error results.
 */
package com.zenlevo.mercury.paging

import retrofit2.HttpException
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams.Append
import androidx.paging.PagingSource.LoadParams.Refresh
import androidx.paging.PagingState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ExplicitEnd
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.utils.viewmodel.list.uniqueId
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class PagedPagingSource<ItemT : Any, ListPayloadT: IListPayload<ItemT>>(
    private val dataLoader: PagedDataLoader<ListPayloadT>,
    private val onLoadPage: suspend (payload: ListPayloadT, refreshing: Boolean)->Unit,
    internal val headerItemsFlow: MutableStateFlow<List<ListItemHolder>>,
    internal val headerItemsLoader: ItemHolderBuilderEx<ListItemHolder, ItemT, ListPayloadT>? = null
) : PagingSource<String, ItemT>() {

    /**
     * Number of items loaded so far, used as the offset for the next page
     */
    private var itemCount = 0

    /**
     * IDs already emitted since the last refresh, guarded by existingIdSetLock, so later pages can
     * skip repeats.
     */
    private val existingIdSet: MutableSet<Long> = mutableSetOf()
    private val existingIdSetLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ItemT> {
        return try {
            if (params is Refresh) {
                existingIdSetLock.write {
                    existingIdSet.clear()
                }
                // Resetting to zero makes the refresh request start from the first item.
                this@PagedPagingSource.itemCount = 0
            }

                // Only appends carry a cursor; since prevKey is always null, refresh loads with a
                // null cursor.
                val currentCursor = if (params is Append) params.key else null
                val response = dataLoader.load(currentCursor, this@PagedPagingSource.itemCount, params.loadSize)

                if (params is Refresh) {
                    withContext(Dispatchers.IO) {
                        headerItemsLoader?.buildHeadItemHolders ( response )?.let {
                            headerItemsFlow.value = it
                        }
                    }
                }

                onLoadPage ( response, params is Refresh )

                val items = response.list ?: emptyList()
                val filteredItems = mutableListOf<ItemT>()

                // The loop works on a copy, so the read lock is not held during filtering and
                // duplicates within one page are caught too. For example, ids [5, 5, null] with 5
                // already seen keep only the null-id item.
                val currentIdSet = existingIdSetLock.read { existingIdSet.toSet() }
                val newSet = currentIdSet.toMutableSet() // copy current IDs

                for (item in items) {
                    val id = item.uniqueId
                    if (id != null) {
                        if (!newSet.contains(id)) {
                            filteredItems.add(item)
                            newSet.add(id)
                        }
                    } else {
                        filteredItems.add(item)
                    }
                }
                // update the shared set
                existingIdSetLock.write {
                    // newSet already contains the earlier IDs, so this only adds the new ones.
                    existingIdSet.addAll(newSet)
                }
                // This counts raw items, not filtered ones, so the offset follows the server
                // position. A page of 20 with 3 duplicates still advances the count by 20.
                this@PagedPagingSource.itemCount += items.size

            val loadag = response.pagination

            val nextPageToken = loadag?.nextPageToken
            val nextKey = nextPageToken

            // For OffsetPagination, use itemCount as the next cursor
            val finalNextCursor = if (dataLoader is PagedDataLoader.OFFSET && response is ExplicitEnd) {
                // For example, after two pages of 20 the next key is "40", until the payload
                // reports isEnd.
                if (!response.isEnd) {
                    this@PagedPagingSource.itemCount.toString()
                } else {
                    null
                }
            } else {
                // A token equal to the current cursor ends paging rather than requesting the same
                // page again.
                if (nextPageToken != null && nextPageToken != currentCursor) nextKey else null
            }

            LoadResult.Page(
                data = filteredItems,
                prevKey = null,
                nextKey = finalNextCursor
            )
        } catch (e: IOException) {
            // Other exception types are not caught here and propagate to the caller.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
    /**
     * Returns the nextKey of the page nearest the anchor, or null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<String, ItemT>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
