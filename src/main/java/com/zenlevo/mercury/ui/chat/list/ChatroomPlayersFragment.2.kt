package com.zenlevo.mercury.ui.chat.list

import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.circle.joinContainer
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner

suspend fun NavFragment.joinChatRoom(
    sender: View,
    threadId: Long
) {
    // Returns quietly, with no spinner shown, when the pool has no chat for threadId.
    val chat = requireObjectPool().get(Chat::class, threadId, null)
        .getValue() ?: return

    val endSpinner = showSpinner()
    // The spinner ends on both paths. Failures go to handleError and never reach the caller.
    try {
        joinContainer(chat, sender, null) {  }
        endSpinner.end()
    } catch (e: Exception) {
        endSpinner.end()
        handleError(e)
    }
}
