/*
 * Runs the subclass's suspend loader in viewModelScope, stores its result in obj and reports
 * LOADED or ERROR through refreshState, and after a failure waits one second and calls refresh
 * again. isLoading and retryCount are kept across those calls, so a refresh made while a load or
 * retry chain is running returns at once.
 */
package com.zenlevo.mercury.ui.common

import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class RetryApiViewModel<T> : ViewModel(), Refreshable {
    private var retryCount = 0
    private var isLoading = false

    private val _refreshState = MutableLiveData<DeprecatedLoadState>()
    override val refreshState = _refreshState.asLiveData()

    val obj = MutableLiveData<T>()

    init {
        refresh()
    }

    final override fun refresh(hint: DeprecatedLoadState.Hint?) {
        if (isLoading || _refreshState.value is DeprecatedLoadState.LOADING) {
            return
        }
        isLoading = true
        val isAppendOnly = _refreshState.value is DeprecatedLoadState.LOADING
        viewModelScope.launch {
            var isSuccess = false
            try {
                val content = loader()
                obj.value = content
                _refreshState.value = DeprecatedLoadState.LOADED(true)
                isSuccess = true
            } catch (ex: Exception) {
                // log the failure
                Timber.e(ex)
                _refreshState.value = DeprecatedLoadState.ERROR(ex)
            } finally {
                // retry up to 3 times after a failure, otherwise reset the counter
                if (isSuccess || retryCount >= 3) {
                    retryCount = 0
                    isLoading = false
                } else {
                    // A chain ends after four failed attempts: retryCount goes 0, 1, 2, 3 on the
                    // first three failures and is reset on the fourth.
                    retryCount++
                    delay(1000)
                    // Cleared first, or refresh's own guard would drop this retry.
                    isLoading = false
                    refresh(hint)
                }
            }
        }
    }

    abstract suspend fun loader(): T
}
