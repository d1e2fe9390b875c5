/*
 * Caches one loader result as JSON in a file, reusing it while the timestamp under prefKey is
 * within 24.getHours() of now and the file is non-empty. get decides freshness and parses with
 * Gson; apiFallback reloads, rewrites the file, then stores the timestamp.
 */
package com.zenlevo.mercury.ui.app

import timber.log.Timber
import com.google.gson.Gson
import android.os.Parcelable
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.PrefStore.Key
import com.zenlevo.mercury.ui.common.getHours
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiResponseStore<T : Parcelable>(
	private val prefStore: PrefStore,
	private val file: File,
	private val prefKey: String,
	private val classSpec: Class<T>,
	private val loader: suspend () -> T
) {

	suspend fun get(): T {
		val gson = Gson()
		val lastFetchTimestamp = prefStore.get(Key(prefKey), 0L)
		val currentTime = System.currentTimeMillis()
		val isFileExist = file.exists() && file.length() > 0
		// A missing timestamp reads as 0, so with nothing stored the cache misses.
		val isInCache = currentTime - lastFetchTimestamp <= 24.getHours() && isFileExist
		if (isInCache) {
			return try {
				gson.fromJson(file.readText(), classSpec).also {
					Timber.d("ApiResponseStore: hit $prefKey")
				}!!
			} catch (e: Exception) {
				// A parse failure, or a null result tripping !!, triggers a reload instead of an
				// error.
				apiFallback(gson = gson, now = currentTime)
			}
		}
		Timber.d("ApiResponseStore: not hit $prefKey")
		return apiFallback(gson = gson, now = currentTime)
	}

	private suspend fun apiFallback(gson: Gson, now: Long): T {
		return withContext(Dispatchers.IO) {
			val result = loader()
			if (!file.exists()) file.createNewFile()
			file.writeText(gson.toJson(result))
			result
		}.also {
			// Runs only after the write succeeds, and stores the time get started rather than when
			// loading finished.
			prefStore.put(Key(prefKey), now)
		}
	}
}
