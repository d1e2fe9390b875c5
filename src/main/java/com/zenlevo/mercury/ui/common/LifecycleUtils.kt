package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] in the view lifecycle scope, if a view exists; exceptions go to [handleError]. */
fun Fragment.launchSuspend(
    block: suspend CoroutineScope.() -> Unit
) {
    // Only DESTROYED ranks below INITIALIZED, so this skips a destroyed fragment.
    if(lifecycle.currentState < Lifecycle.State.INITIALIZED) return
    // With no view yet, or after it is destroyed, the block is dropped without running.
    val viewOwner = viewLifecycleOwnerLiveData.value ?: return
    viewOwner.lifecycleScope.launch {
        try{
            block()
        }catch (e: Exception){
            handleError(e)
        }
    }
}

/** Runs [block] each time the fragment is resumed, launched from the view lifecycle scope. */
fun Fragment.repeatOnViewResume(
    block: suspend CoroutineScope.() -> Unit
) {
    if(lifecycle.currentState < Lifecycle.State.INITIALIZED) return
    val viewOwner = viewLifecycleOwnerLiveData.value ?: return
    viewOwner.lifecycleScope.launch {
        // This runs on the fragment's lifecycle, so the block is cancelled on pause and started
        // again on each resume.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                block()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }
}
