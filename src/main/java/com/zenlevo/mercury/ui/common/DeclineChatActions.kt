package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

/**
 * Marks the thread as no longer joined in the local store, so lists drop it at once.
 */
suspend fun updateChatRemoved(fragment: NavFragment, threadId: Long) {
    fragment.requireRtmVMStore().updateMembership(threadId, 0)
}

/**
 * Declines the invitation on the server by leaving the thread's members; failures propagate to
 * the caller.
 */
suspend fun didClickDeclineButton(fragment: NavFragment, threadId: Long) {
    fragment.requireClient().leaveChat(threadId)
}
