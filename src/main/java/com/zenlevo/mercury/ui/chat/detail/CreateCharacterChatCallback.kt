/*
 * Completion callback for character chats that passes every argument unchanged to the fragment's
 * defaultDirectChatCompletion.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.nav.NavFragment

object CreateCharacterChatCallback : (NavFragment, View, Long, Boolean, Boolean) -> Unit {
    override fun invoke(fragment: NavFragment, view: View, threadId: Long, joinWaitlist: Boolean, forceCreate: Boolean) {
        fragment.defaultDirectChatCompletion(view, threadId, joinWaitlist, forceCreate)
    }
}
