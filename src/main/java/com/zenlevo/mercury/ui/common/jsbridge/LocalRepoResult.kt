/*
 * Pairs an optional typed entry with its LiveData and suspend callbacks that fill or delete the
 * stored entry.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.LiveData

data class LocalRepoResult<T : Any>(
    val data: LocalRepoTypedData<T>?,
    val liveData: LiveData<*>,
    val fill: suspend (LocalRepoData) -> Unit,
    val delete: suspend () -> Unit,
)
