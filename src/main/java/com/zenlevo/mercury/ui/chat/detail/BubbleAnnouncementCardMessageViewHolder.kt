/*
 * Displays an announcement message bubble. It points the base class's reaction view at the
 * binding's reactionRoot, and on each bind it passes the holder and theme to setAnnouncementUI,
 * leaving the lifecycle owner unused.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlevo.mercury.databinding.MessageBubbleAnnouncementBinding
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView

class BubbleAnnouncementCardMessageViewHolder(binding: MessageBubbleAnnouncementBinding)
    : BubbleAnnouncementMessageViewHolder<BubbleAnnouncementHolder,
        MessageBubbleAnnouncementBinding>(binding) {
    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.reactionRoot

    override fun onBindChatMessage(
        itemHolder: BubbleAnnouncementHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner
    ) {
        setAnnouncementUI(itemHolder, theme)
    }
}
