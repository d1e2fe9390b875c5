/*
 * Completion callback for direct chats that, like the character chat callback, forwards every
 * argument to defaultDirectChatCompletion.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.nav.NavFragment

object DirectChatCallback : (NavFragment, View, Long, Boolean, Boolean) -> Unit {
    override fun invoke(fragment: NavFragment, view: View, threadId: Long, joinWaitlist: Boolean, forceCreate: Boolean) {
        fragment.defaultDirectChatCompletion(view, threadId, joinWaitlist, forceCreate)
    }
}
