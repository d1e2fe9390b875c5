/*
 * Wraps one list fetch from a ListRepository as LiveData for a screen. The fetch is requested
 * once, at construction, with the given page size. Each exposed stream is a switchMap over the
 * holder, so it follows whatever fetch object the holder contains. Refresh, retry and loading
 * calls go to that fetch's callbacks and do nothing while the holder has no value.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.model.IListPayload

/**
 * Holds the UI-friendly requested content — it could be: list of content items, total count of items,
 * loadInitial loadAfter/Before and refresh states
 */
open class ListContent<ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>>(
    repository: ListRepository<ListItemHolderT, ListItemT, ListPayloadT>,
    pageSize: Int = 30,
) : Refreshable {
    private val repoResult = MutableLiveData<ListFetching<ListItemHolderT>>(repository.getList(pageSize))

    val totalCount: LiveData<Int> = repoResult.switchMap { it.totalCount }

    val pagedList: LiveData<PagedList<ListItemHolderT>> = repoResult.switchMap { it.pagedList }

    val loadState: LiveData<DeprecatedLoadState> = repoResult.switchMap { it.loadState }

    override val refreshState: LiveData<DeprecatedLoadState> = repoResult.switchMap { it.refreshState }

    val loadMoreState: LiveData<DeprecatedLoadState> = repoResult.switchMap { it.loadMoreState }

    private var _refreshToken: Any? = null

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        repoResult.value?.refresh?.invoke(hint)
    }

    /**
     * Refreshes only when the token differs from the last one seen. The stored token starts as
     * null, so passing null first does nothing, while a new non-null token is recorded before the
     * refresh.
     */
    fun refreshIfNewToken(token: Any?) {
        if (_refreshToken == token) {
            return
        } else {
            _refreshToken = token
            refresh()
        }
    }

    fun retry() {
        repoResult.value?.retry?.invoke()
    }

    fun updateToLoadingState() {
        repoResult.value?.loading?.invoke()
    }
}
