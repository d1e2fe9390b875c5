/*
 * Collects the chatroom's scroll-to-head events and scrolls its list to the head for each one.
 */
package com.zenlevo.mercury.ui.chat

import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.ui.common.handleError

suspend fun Fragment.autoScrollOnResume() {
    try {
        // A receiver that is not an AbstractChatroom throws here and goes to handleError.
        with(this as AbstractChatroom) {
            scrollToHeadEvent.collectLatest {
                scrollListToHead()
            }
        }
    } catch (e: Exception) {
        handleError(e)
    }
}
