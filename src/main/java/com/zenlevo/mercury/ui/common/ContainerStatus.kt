package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle

/**
 * Whether the container a chat belongs to lets its members act in it. A chat inside a circle whose
 * container status is not 0 (the circle is disabled) shows a notice and fails; a chat outside a
 * circle, a circle not loaded yet, and a null chat pass.
 */
fun Fragment.checkContainerStatus(chat: Chat?): Boolean {
    val circleId = chat?.parentCircleId ?: return true
    val circle = requireObjectPool().get(Circle::class, circleId, null).value ?: return true
    if (circle.state() != 0) {
        infoToast(R.string.mod_appeal_circle_object_disabled)
        return false
    }
    return true
}

// Named apart for the JVM, where the extension above has the same signature.
@JvmName("checkContainerStatusOf")
fun checkContainerStatus(fragment: Fragment, chat: Chat?): Boolean = fragment.checkContainerStatus(chat)
