/*
 * Marks the chat removed, then handles the decline click, both keyed by its object id.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Chat

suspend fun declineChat(fragment: NavFragment, container: Container) {
    updateChatRemoved(fragment, (container as Chat).objectId())
    didClickDeclineButton(fragment, (container as Chat).objectId())
}
