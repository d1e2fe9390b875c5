/*
 * Wraps the chatroom's switchPanel call in a suspend function, so coroutine code can switch panels
 * on a fragment of this bounded type.
 */
package com.zenlevo.mercury.ui.chat

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner

internal suspend fun <F> switchPanelSuspend(fragment: F, index: Int) where F : Fragment,
                                                                  F : FragmentResultRequestIdOwner,
                                                                  F : EventBroadcasterContainer,
                                                                  F : AbstractChatroom {
    // The index is passed on unchecked, so any range rules are those of switchPanel.
    fragment.switchPanel(index)
}
