/*
 * Marks the chat removed by its object id, then handles the decline click with the separate
 * threadId.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Chat

suspend fun declineChatAndRemove(
    fragment: NavFragment,
    container: Container,
    threadId: Long,
) {
    updateChatRemoved(fragment, (container as Chat).objectId())
    didClickDeclineButton(fragment, threadId)
}
