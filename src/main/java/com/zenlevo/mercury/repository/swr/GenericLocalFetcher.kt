/*
 * Caches a value as JSON under one preference key: fetch parses the stored string, and
 * onDataPrepared stores values that arrived remotely.
 */
package com.zenlevo.mercury.repository.swr

import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.repository.MyMoshi
import com.squareup.moshi.Moshi
import timber.log.Timber

abstract class GenericLocalFetcher<T : Any>(
    private val prefStore: PrefStore,
    private val key: PrefStore.Key<String>,
    private val clazz: Class<T>,
) : LocalFetcher<T>() {

    private val moshi : Moshi = MyMoshi.build()

    override suspend fun fetch(): T? {
        val json = prefStore.get(key, "").orEmpty()

        return if (json.isNotEmpty()) {
            try {
                moshi.adapter<T>(clazz).fromJson(json)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } else null
    }

    override fun onDataPrepared(value: T, fetchFrom: Int) {
        // Exact match, so a combined flag such as 0b11 is not saved.
        if (fetchFrom == FetchFrom.REMOTE) {
            prefStore.put(key, moshi.adapter<T>(clazz).toJson(value))
        }
    }
}
