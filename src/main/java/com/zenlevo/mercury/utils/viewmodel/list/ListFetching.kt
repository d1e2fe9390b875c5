package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.LiveData

/**
 * Equality compares LiveData and lambda references, so copy() shares the same sources.
 */
data class ListFetching<T>(
    val totalCount: LiveData<*>,
    val pagedList: LiveData<*>,
    val loadState: LiveData<*>,
    val refreshState: LiveData<*>,
    val loadMoreState: LiveData<*>,
    val refresh: (Any?) -> Unit,
    val retry: () -> Unit,
    val loading: () -> Unit
) {
}
