package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.ui.common.handleError
import kotlinx.coroutines.CoroutineScope

// Emits the current time so that observers scroll the thread back to its head.
suspend fun ChatroomFragment.scrollThreadToHead(scope: CoroutineScope, fragment: Fragment) {
    try {
        scrollToHeadEvent.emit(System.currentTimeMillis())
    } catch (e: Exception) {
        // Failures from emit go to the fragment's error handler instead of propagating to the
        // caller.
        fragment.handleError(e)
    }
}
