/*
 * Holds one value loaded asynchronously under a string key and exposes the value and its load
 * state as LiveData. A caller passes a key and a suspend loader. When the key repeats and a value
 * is already loaded, the call is skipped. Otherwise the result is reset to defaultValue and the
 * loader runs in viewModelScope, cancelling any earlier load. Success publishes the value and
 * LOADED(true), failure publishes ERROR, and the argument-free refresh reruns the last loader.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class KeyedValueViewModel<ValueT>(val defaultValue: () -> ValueT,
                                  val needRefresh: ((ValueT) -> Boolean)? = null)
    : ViewModel(), Refreshable {
    var key: String? = null
    var lastLoader: (suspend () -> ValueT)? = null
    private val _refreshState: MutableLiveData<DeprecatedLoadState>
            = MutableLiveData(DeprecatedLoadState.LOADED(false))
    private val _result: MutableLiveData<ValueT> = MutableLiveData()
    override val refreshState: LiveData<DeprecatedLoadState> = _refreshState.asLiveData()
    val result: LiveData<ValueT> = _result.asLiveData()
    private val pendingTasks: MutableList<CompletableDeferred<ValueT>> = mutableListOf<CompletableDeferred<ValueT>>()
    private var loadJob: Job? = null

    /**
     * Reruns the last loader without touching key or result, ignoring hint; does nothing before
     * the first keyed refresh.
     */
    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        lastLoader?.let { refresh(it) }
    }

    fun refresh(newKey: String,
                force: Boolean = false,
                loader: suspend () -> ValueT) {
        val value = _result.value
        // Same key with a loaded value: reload only when forced or when needRefresh asks for it
        if (key == newKey && !force && value != null)
            if (needRefresh == null || !needRefresh.invoke(value)) return
        key = newKey
        // Observers see the default while the new key loads, so a value from the old key is not
        // shown under the new one.
        _result.setValue(defaultValue())
        refresh(loader)
    }

    private fun refresh(loader: suspend () -> ValueT) {
        // Only the newest loader may publish; a cancelled earlier job can no longer overwrite
        // result or state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            lastLoader = loader
            _refreshState.setValue(DeprecatedLoadState.LOADING(null))
            try {
                val value = loader()
                // If the job was cancelled while loader returned without suspending, this throws
                // instead of publishing a stale value.
                ensureActive()
                _result.setValue(value)
                _refreshState.setValue(DeprecatedLoadState.LOADED(true))
                pendingTasks.forEach { it.complete(value) }
                pendingTasks.clear()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val error = DeprecatedLoadState.ERROR(e)
                _refreshState.setValue(error)
                pendingTasks.forEach { it.completeExceptionally(e) }
                pendingTasks.clear()
            }
        }
    }
}
