/*
 * Asks the chatroom to scroll to its head by emitting the current time as a scroll-to-head event.
 */
package com.zenlevo.mercury.ui.chat

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.ui.common.handleError

suspend fun Fragment.launchScrollEvent() {
    try {
        with(this as AbstractChatroom) {
            scrollToHeadEvent.emit(System.currentTimeMillis())
        }
    } catch (e: Exception) {
        handleError(e)
    }
}
