package com.zenlevo.mercury.ui.chat

import C3GoYXeYmjp6Ye4JX.hbd2wmjKEW
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.ui.common.handleError

suspend fun Fragment.autoScrollOnResume() {
    try {
        // A fragment that is not an AbstractChatroom fails this cast, and the exception goes to
        // handleError.
        with(this as AbstractChatroom) {
            scrollToHeadEvent.hbd2wmjKEW {
                scrollListToHead()
            }
        }
    } catch (e: Exception) {
        handleError(e)
    }
}
