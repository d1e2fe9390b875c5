package com.zenlevo.mercury.ui.common.jsbridge

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ
import UmMXgfjfytVKG27O4QmvswdTju0.Kn2IujN8PDobTi9tADHTIN2AM0
import androidx.lifecycle.LiveData

/**
 * Data may be null while liveData, fill and delete are still set; liveData's type is independent
 * of T.
 */
data class LocalRepoResult<T : Any>(
    val data: LocalRepoTypedData<T>?,
    val liveData: LiveData<*>,
    val fill: Kn2IujN8PDobTi9tADHTIN2AM0,
    val delete: KeT4R4fIdfAxsq9b8ORJ,
)
