package com.zenlevo.mercury.ui.chat.detail.message_holder

import androidx.lifecycle.LifecycleOwner
import com.zenlevo.mercury.databinding.MessageBubbleShareObjectBinding
import com.zenlevo.mercury.ui.chat.detail.BubbleMessageViewHolder
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView

/**
 * Message bubble for shared objects. It binds nothing itself in onBindChatMessage, and places its
 * reactions into the layout's reactionRoot view through reactionFlexboxView.
 */
class ShareObjectMessageViewHolder(
    binding: MessageBubbleShareObjectBinding,
    variant: Int
) :
    BubbleMessageViewHolder<ShareObjectMessageHolder, MessageBubbleShareObjectBinding>(
        binding,
        variant
    ) {
    override fun onBindChatMessage(
        itemHolder: ShareObjectMessageHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner
    ) {
    }

    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.reactionRoot

}
