/*
 * Starts a coroutine on the fragment's view lifecycle scope that asks the view model to emit a
 * take-over-manager event if needed.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber

private fun ChatroomFragment.listenToBroadcast() {
    // Tied to the view lifecycle, so the coroutine is cancelled when the fragment's view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            chatViewModel.emitTakeOverManagerIfNeed()
        }catch (e : Exception){
            Timber.e(e)
        }

    }
}
