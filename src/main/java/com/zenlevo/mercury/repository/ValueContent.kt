/*
 * Loads one value on demand through a suspend loader and publishes it, along with its load state,
 * as LiveData. refresh launches refreshValue in the given scope and logs any failure. refreshValue
 * moves the state through LOADING to LOADED or ERROR, and releases callers that are parked in
 * ensureResult. updateValue sets a value directly without running the loader.
 * MutableLiveData.value must be set on the main thread, so the scope has to dispatch there.
 */
package com.zenlevo.mercury.repository

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValueContent<ValueT : Any>(
    private val coroutineScope: CoroutineScope,
    private val loader: suspend () -> ValueT,
    private val hasContent: ((ValueT) -> Boolean)? = null,
    private val onDataPrepared: ((ValueT) -> Unit)? = null
) : ValueRefreshable<ValueT> {
    private val _refreshState: MutableLiveData<DeprecatedLoadState> = MutableLiveData(
        DeprecatedLoadState.LOADED(false)
    )
    override val refreshState: LiveData<DeprecatedLoadState> = _refreshState.asLiveData()

    private val _result: MutableLiveData<ValueT?> = MutableLiveData()
    override val result: LiveData<ValueT?> = _result.asLiveData()

    // Callers waiting in ensureResult() until the first value arrives
    private val pendingTasks = mutableListOf<CompletableDeferred<ValueT>>()

    /**
     * Returns at once if a value is present. Otherwise it suspends until the next refreshValue
     * finishes, and fails with that load's exception if the load fails.
     */
    suspend fun ensureResult(): ValueT {
        val deferred = CompletableDeferred<ValueT>()
        val value = result.value
        if (value != null) {
            deferred.complete(value)
        } else {
            pendingTasks.add(deferred)
        }
        return deferred.await()
    }

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        coroutineScope.launch {
            try {
                refreshValue(hint)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private var _refreshToken: Any? = null
    fun refreshIfNewToken(token: Any) {
        // Tokens are compared with ==, so passing an equal token again starts no refresh.
        if (_refreshToken == token) return
        _refreshToken = token
        refresh()
    }

    suspend fun refreshValue(hint: DeprecatedLoadState.Hint?): ValueT {
        _refreshState.value = DeprecatedLoadState.LOADING(hint)
        try {
            val data = loader()
            // onDataPrepared runs before the value is published, so observers only ever see
            // prepared data.
            onDataPrepared?.invoke(data)
            _result.value = data
            // Without a hasContent check, any loaded value counts as having content.
            _refreshState.value = DeprecatedLoadState.LOADED(
                hasContent?.invoke(data) ?: true
            )
            // Waiters are completed only here and in the failure branch; updateValue leaves them
            // parked.
            pendingTasks.forEach { it.complete(data) }
            pendingTasks.clear()
            return data
        } catch (e: Exception) {
            _refreshState.value = DeprecatedLoadState.ERROR(e)
            pendingTasks.forEach { it.completeExceptionally(e) }
            pendingTasks.clear()
            throw e
        }
    }

    fun updateValue(value: ValueT) {
        _result.value = value
        _refreshState.value = DeprecatedLoadState.LOADED(true)
    }

}
