/*
 * Serves a value stale-while-revalidate style: on the initial load it publishes a locally fetched
 * value first, then fetches remotely and publishes that, exposing the value and a load state as
 * LiveData. An AtomicBoolean lets one refresh run at a time. Fetches run on the IO dispatcher,
 * while LiveData values are set in the scope's own context, which LiveData requires to be the main
 * thread. The init block starts loading at construction.
 */
package com.zenlevo.mercury.repository.swr

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SWRContent<ValueT>(
	private val coroutineScope: CoroutineScope,
	private val remoteFetcher: RemoteFetcher<ValueT>,
	private val localFetcher: LocalFetcher<ValueT>? = null
) : Refreshable {

	private val _loadState = MutableLiveData<DeprecatedLoadState>()

	@Suppress("MemberVisibilityCanBePrivate")
	override val refreshState: LiveData<DeprecatedLoadState>
		get() = _loadState

	/**
	 * 결과 값
	 */
	private val _result: MutableLiveData<ValueT?> = MutableLiveData()
	val result: LiveData<ValueT?>
		get() = _result

	// Guards against running more than one refresh at a time
	private val isTaskExecuting = AtomicBoolean(false)

	init {
		refresh(DeprecatedLoadState.InitialLoad)
	}

	override fun refresh(hint: DeprecatedLoadState.Hint?) {
		// A call made while a refresh is running returns at once, and its hint is dropped.
		if (isTaskExecuting.compareAndSet(false, true).not()) {
			return
		}

		coroutineScope.launch {
			try {
				_loadState.value =
					DeprecatedLoadState.LOADING(hint)

				var value: ValueT? = null

				// The local source is read only on the initial load; later refreshes go straight
				// to the remote source.
				if (hint == DeprecatedLoadState.InitialLoad &&
					localFetcher != null
				) {
					value = withContext(Dispatchers.IO) {
						localFetcher.fetch()?.also {
							localFetcher.onDataPrepared(it, 2)
						}
					}

					if (value != null)
						_result.value = value
				}

				value =
					withContext(Dispatchers.IO) {
						remoteFetcher.fetch()?.also {
							localFetcher?.onDataPrepared(it, 1)
						}
					}

				// A null remote result replaces any locally published value and reports
				// LOADED(false).
				_result.value = value

				_loadState.value = DeprecatedLoadState.LOADED(
					value != null
				)
			} catch (e: Exception) {
				_loadState.value = DeprecatedLoadState.ERROR(e)
				Timber.e(e)
			} finally {
				// Clearing the flag in finally lets later refreshes run even after a failure.
				isTaskExecuting.set(false)
			}
		}
	}

	@Suppress("unused")
	fun updateValue(valueT: ValueT) {
		coroutineScope.launch {
			try {
				withContext(Dispatchers.IO) {
					// update local
					localFetcher?.onDataPrepared(valueT, 1)
				}

				// This is skipped if the local write throws. Because this path ignores the flag, a
				// refresh already running can overwrite this value.
				_result.value = valueT
				_loadState.value = DeprecatedLoadState.LOADED(true)
			} catch (e: Exception) {
				_loadState.value = DeprecatedLoadState.ERROR(e)
				Timber.e(e)
			}
		}
	}
}
