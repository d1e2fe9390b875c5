/*
 * Runs API calls from fragments with a spinner and shared error handling, and writes
 * DeprecatedLoadState values into LiveData. apiRequest runs its block at once on the calling
 * thread. suspendApi launches its block in the view lifecycle's coroutine scope, so the work is
 * cancelled when that lifecycle ends. mute turns any exception into null. The n-prefixed setters
 * accept any MutableLiveData whose type is a supertype of DeprecatedLoadState.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.zenlevo.hermes.utils.Finalizable
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.ui.common.view.showSpinner

import kotlinx.coroutines.launch

fun <F: Fragment> F.apiRequest(block: API.() -> Unit) {
    val action = showSpinner()
    try {
        block(requireClient())
    } catch (e: Exception) {
        handleError(e)
    } finally {
        // Ends the spinner whether or not the block threw.
        action.end()
    }
}

fun <F: Fragment> F.suspendApi(spinnerProvider: (Fragment.() -> Finalizable?)? = { showSpinner() }, block: suspend API.() -> Unit) {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        // Skips the call entirely when the fragment has no view lifecycle owner at this moment.
        viewLifecycleOwnerLiveData.value?.let { lo ->
            lo.lifecycleScope.launch {
                try {
                    val finalizable = spinnerProvider?.invoke(this@suspendApi)
                    try {
                        block(requireClient())
                    } catch (e: Exception) {
                        handleError(e)
                    } finally {
                        finalizable?.finalize()
                    }
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }
    }
}

/**
 * Returns null instead of throwing when the block fails with any Exception.
 */
fun <T> API.mute(block: API.() -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}

fun MutableLiveData<DeprecatedLoadState>.isLoading(): Boolean {
    return (value as DeprecatedLoadState?)?.isLoading == true
}

fun MutableLiveData<DeprecatedLoadState>.startLoad(text: DeprecatedLoadState.Hint?, total: Int? = null) {
    value = DeprecatedLoadState.LOADING(text, total?.let { DeprecatedLoadState.LoadProgress(it) })
}

fun MutableLiveData<DeprecatedLoadState>.loaded(loaded: Boolean) {
    value = DeprecatedLoadState.LOADED(loaded)
}

fun MutableLiveData<DeprecatedLoadState>.error(exception: Exception) {
    value = DeprecatedLoadState.ERROR(exception)
}

/**
 * The in-projection lets these setters also write to LiveData of a supertype, such as
 * MutableLiveData<Any>.
 */
fun MutableLiveData<in DeprecatedLoadState>.nStartLoad(text: DeprecatedLoadState.Hint?, total: Int? = null) {
    value = DeprecatedLoadState.LOADING(text, total?.let { DeprecatedLoadState.LoadProgress(it) })
}

fun MutableLiveData<in DeprecatedLoadState>.nLoaded(loaded: Boolean) {
    value = DeprecatedLoadState.LOADED(loaded)
}

fun MutableLiveData<in DeprecatedLoadState>.nError(exception: Exception) {
    value = DeprecatedLoadState.ERROR(exception)
}
