/*
 * Opens ChatInviteFragment as a prompt from any NavFragment, with a fresh random uuid on each
 * call. When a Chat result arrives, it passes the chat's threadId to the caller's callback and
 * then logs telemetry.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import java.util.UUID

inline fun <reified FragmentT : NavFragment> FragmentT.showChatInviteDialog(
    sender: View,
    userId: Long,
    matchRate: Float,
    crossinline didInvite: (fragment: FragmentT, threadId: Long) -> Unit
) = promptDialogFragment(
    sender,
    ChatInviteFragment::class,
    null,
    ChatInviteFragmentArgs(userId, UUID.randomUUID().toString(), matchRate).toBundle(),
    ChatInviteFragment.RESULT_TYPE
) { fragment, chat ->
    val threadId = chat.threadId

    didInvite(fragment, threadId)

    // A matchRate above zero logs the match event before the general one. A rate of zero or below
    // logs only chat_request_sent.
    if (matchRate > 0F)
        fragment.requireTelemeter().log("match_chat_request_sent")

    fragment.requireTelemeter().log("chat_request_sent")
}
