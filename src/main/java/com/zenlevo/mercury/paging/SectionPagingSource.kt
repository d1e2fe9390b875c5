/*
 * Pages through a list of section loaders in order and gives Paging one stream of items, each
 * tagged with its section index. A SectionKey holds a section index and that section's page token.
 * A refresh starts at section 0, and appends resume from the key. When a section has no next
 * token, paging moves on to the next section. An id set shared across loads, guarded by a
 * read-write lock and cleared on refresh, drops items that were already emitted.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.utils.viewmodel.list.getSectionUniqueId
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SectionPagingSource<ItemT, ListPayloadT : IListPayload<out ItemT>>(
  val dataLoaders: List<suspend (Pagination?, Int) -> ListPayloadT>
) : PagingSource<SectionKey, ItemTuple<ItemT>>() {

  private val sectionCount = dataLoaders.size
  private val existingIdSet = mutableSetOf<String>()
  private val existingIdSetLock = ReentrantReadWriteLock()

  override suspend fun load(
    request: LoadParams<SectionKey>
  ): LoadResult<SectionKey, ItemTuple<ItemT>> {
      try {
        if (request is LoadParams.Refresh) {
          // clear if this is a refresh request
          existingIdSetLock.write {
            existingIdSet.clear()
          }
        }

        // Refresh and every other non-Append load start at section 0 with no token.
        val currentSectionIndex = if (request is LoadParams.Append) request.key.index else 0
        val token = if (request is LoadParams.Append) request.key.token else null

        val payload = dataLoaders[currentSectionIndex](Pagination(nextPageToken = token), request.loadSize)
        val data = payload.list ?: emptyList()

        val newItems = mutableListOf<ItemT>()
        val snapshot = existingIdSetLock.read { existingIdSet.toSet() }
        // Filtering works on a private copy, so the lock is not held while items are checked, and
        // the copy also drops repeats within the same payload.
        val localSet = snapshot.toMutableSet()

        data.forEach { item ->
          val uid = item.getSectionUniqueId(currentSectionIndex)
          if (uid != null) {
            if (uid !in localSet) {
              newItems += item
              localSet += uid
            }
          } else {
            // no uid provided; simply keep it
            newItems += item
          }
        }

        existingIdSetLock.write {
          // Merges this page's ids back so later appends skip them.
          existingIdSet.addAll(localSet)
        }

        val entries = newItems.map { ItemTuple<ItemT>(currentSectionIndex, it) }
        val nextToken = payload.pagination?.nextPageToken

        // The previous key is always null, so this source only loads forward.
        return LoadResult.Page(entries, null, nextSectionKey(currentSectionIndex, nextToken))
      } catch (t: Exception) {
        return LoadResult.Error(t)
      }
  }

  override fun getRefreshKey(state: PagingState<SectionKey, ItemTuple<ItemT>>): SectionKey? {
    return state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey }
  }

  // Stays in the current section while it has a next token, otherwise moves to the start of the next section.
  private fun nextSectionKey(current: Int, nextToken: String?): SectionKey? {
    return when {
      nextToken != null -> SectionKey(current, nextToken)
      // With three loaders, section 1 with no token gives SectionKey(2), while section 2 with no
      // token gives null and ends paging.
      current + 1 < sectionCount -> SectionKey(current + 1)
      else -> null
    }
  }
}
