/*
 * Binds the dice-start bubble layout. The reaction view comes from the generated binding's
 * reactionRoot, and each bind hands the item and theme to the shared setImageUI of the dice base
 * class, which does all image, progress and click setup.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlevo.mercury.databinding.MessageBubbleDiceStartBinding
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView

class BubbleDiceStartMessageViewHolder(
    binding: MessageBubbleDiceStartBinding,
    variant: Int
) : BubbleDiceMessageViewHolder<BubbleDiceStartMessageHolder, MessageBubbleDiceStartBinding>(
    binding,
    variant
) {
    override val reactionFlexboxView: ReactionFlexboxView
        get() {
            return binding.reactionRoot
        }

    override fun onBindChatMessage(
        itemHolder: BubbleDiceStartMessageHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner
    ) {
        setImageUI(itemHolder, theme)
    }
}
