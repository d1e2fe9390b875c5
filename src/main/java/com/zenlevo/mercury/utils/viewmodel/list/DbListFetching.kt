/*
 * Pairs a nullable LiveData result with a callback that reloads it.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.LiveData

data class DbListFetching<T>(
    val pagedList: LiveData<T?>,
    val refresh: () -> Unit
)
