/*
 * Exposes a ListContent's load, load-more, refresh, paged-list and total-count LiveData to the UI
 * and forwards refresh, retry and token checks to it, so this ViewModel keeps no list state of its
 * own. It can be built from a ListContent directly or from a repository plus page size.
 * refreshIfReady runs a caller's suspend block between a loading-state update and a refresh.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.model.IListPayload
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ListViewModel<ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>>(val content: ListContent<ListItemHolderT, ListItemT, ListPayloadT>) : ViewModel(), Refreshable {

    private fun updateToLoadingState() {
        content.updateToLoadingState()
    }

    val loadMoreState: LiveData<DeprecatedLoadState>
        get() = content.loadMoreState

    val loadState: LiveData<DeprecatedLoadState>
        get() = content.loadState

    val pagedList: LiveData<PagedList<ListItemHolderT>>
        get() = content.pagedList

    val totalCount: LiveData<Int>
        get() = content.totalCount

    /**
     * Wraps the repository in a new ListContent; the page size defaults to 30.
     */
    constructor(repository: ListRepository<ListItemHolderT, ListItemT, ListPayloadT>, pageSize: Int = 30)
            : this(ListContent(repository, pageSize))

    fun refreshIfNewToken(token: Any?) {
        content.refreshIfNewToken(token)
    }

    /**
     * Inside viewModelScope, it marks the content as loading before block runs, then waits 100 ms
     * after block returns and refreshes with hint. If the scope is cancelled or block throws, the
     * refresh is not reached.
     */
    fun refreshIfReady(hint: DeprecatedLoadState.Hint? = null, block: suspend () -> Unit) {
        viewModelScope.launch {
            updateToLoadingState()

            block.invoke()
            delay(100)
            refresh(hint)
        }
    }

    override val refreshState: LiveData<DeprecatedLoadState>
        get() = content.refreshState

    fun retry() {
        content.retry()
    }

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        content.refresh(hint)
    }
}
