/*
 * Concrete poll view holder for the poll-start bubble layout. It gives the base class the layout's
 * poll panel and reaction view. When bound, it fills the poll panel and reactions before drawing
 * the bubble around them.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageBubblePollStartBinding
import com.zenlevo.mercury.databinding.PollPanelBinding
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView

class BubblePollStartMessageViewHolder(
    binding: MessageBubblePollStartBinding,
    variant: Int
) : BubblePollMessageViewHolder<BubblePollStartHolder, MessageBubblePollStartBinding>(
    binding, variant
) {

    override val panel: PollPanelBinding
        get() = binding.pollPanel

    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.reactionRoot

    override fun onBindChatMessage(itemHolder: BubblePollStartHolder, theme: BubbleTheme, lifecycleOwner: LifecycleOwner){
        setPollUI(itemHolder, theme)
        // The bubble is rendered after setPollUI, using the media view and poll root, so it wraps
        // the panel and reactions in their new state.
        renderBubble(theme, binding.root.findViewById(R.id.chat_bubble_media), binding.pollRoot, itemHolder.entry)
    }
}
