/*
 * Fills a Room-backed paging cache from a remote loader, one page at a time. load resets numbering
 * on refresh, asks dataLoader for a page keyed by the pagination kept from the previous call,
 * stamps each built entry with a running position and that page's pagination, then writes to the
 * dao in one transaction. refreshToken and index live on the instance between calls, so each
 * append depends on the load before it.
 */
package com.zenlevo.mercury.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination

typealias DataLoader<ItemT, ListPayloadT> = suspend (Pagination?, Int) -> ListPayloadT
typealias EntryBuilder<ItemT, EntryT> = (ItemT) -> EntryT

@OptIn(ExperimentalPagingApi::class)
class PagingRemoteMediator<ItemT: Any, ListPayloadT: IListPayload<ItemT>, Entry: PagingEntry, GroupKey : Any>(
    private val db: AppDatabase,
    val dataLoader: DataLoader<ItemT, ListPayloadT>,
    val entryBuilder:EntryBuilder<ItemT, Entry>,
    val dao: PagingDao<Entry, GroupKey>,
    val key: GroupKey
): RemoteMediator<Int, Entry>() {
    /**
     * Pagination returned by the most recent load, used as the key for the next APPEND.
     */
    private var refreshToken: Pagination? = null
    /**
     * Next position to assign; it keeps counting across appends, e.g. two pages of 20 give
     * positions 0 to 39, and restarts at 0 on REFRESH.
     */
    private var index = 0

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Entry>): MediatorResult {
        return try {
            if(loadType == LoadType.REFRESH) {
                index=0
            }

            val loadKey = when(loadType) {
                LoadType.REFRESH -> null
                // Prepend is never fetched; reporting the end as reached stops Paging from asking
                // again.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> refreshToken
            }

            val listPayload = dataLoader.invoke(loadKey, state.config.pageSize)

            refreshToken = listPayload.pagination

            // More pages exist only when the token is non-empty and this page had items; a null
            // token or an empty list ends pagination.
            val hasMore = listPayload.pagination?.nextPageToken?.let {
                it.isNotEmpty() && listPayload.list?.isNotEmpty() == true
            }?:false

            val entries = listPayload.list?.map {
                entryBuilder.invoke(it).apply {
                    position = index++
                    pagination = listPayload.pagination
                }
            }?: listOf()

            // Clearing the group and inserting in one transaction keeps readers from seeing the
            // group emptied before the new rows arrive.
            db.withTransaction {
                if(loadType == LoadType.REFRESH) {
                    dao.deleteAll(key)
                }

                dao.insertAll(FakeMutableCollection<Entry>().apply { addAll(entries) })

            }

            MediatorResult.Success(
                endOfPaginationReached = !hasMore
            )
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
