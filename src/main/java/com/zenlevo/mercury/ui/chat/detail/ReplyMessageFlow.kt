/*
 * Waits 200 ms, then shows the keyboard for the chatroom's input box. Errors are reported through
 * the host fragment rather than the chatroom fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.showKeyboard
import com.zenlevo.mercury.ui.common.handleError
import kotlinx.coroutines.delay

suspend fun replyMessageFlow(fragment: ChatroomFragment, hostFragment: Fragment) {
    try {
        // Wait 200 ms before opening the keyboard
        delay(200L)
        fragment.showKeyboard(fragment.inputBox)
    } catch (e: Exception) {
        hostFragment.handleError(e)
    }
}
