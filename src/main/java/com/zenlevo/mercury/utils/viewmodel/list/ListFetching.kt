/*
 * Bundles a paged list's observable data with its controls: LiveData for total count, pages and
 * three load states, plus refresh, retry and loading callbacks.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState

/**
 * Callers may pass null to refresh when they have no hint.
 */
data class ListFetching<T : Any>(
    val totalCount: LiveData<Int>,
    val pagedList: LiveData<PagedList<T>>,
    val loadState: LiveData<DeprecatedLoadState>,
    val refreshState: LiveData<DeprecatedLoadState>,
    val loadMoreState: LiveData<DeprecatedLoadState>,
    val refresh: (DeprecatedLoadState.Hint?) -> Unit,
    val retry: () -> Unit,
    val loading: () -> Unit
) {
}
