/*
 * View holder for start-side sticker bubbles that binds a BubbleStickerStartMessageHolder through
 * its generated layout binding.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlevo.mercury.databinding.MessageBubbleStickerStartBinding
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView

class BubbleStickerStartMessageViewHolder :
    BubbleStickerMessageViewHolder<BubbleStickerStartMessageHolder, MessageBubbleStickerStartBinding> {
    constructor(binding: MessageBubbleStickerStartBinding, variant: Int) : super(binding, variant)

    /**
     * Gives the base class this layout's reaction_root view as the reaction container.
     */
    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.reactionRoot

    override fun onBindChatMessage(
        itemHolder: BubbleStickerStartMessageHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner
    ) {
        // Binding is left entirely to the shared sticker setup. The theme is passed through, and
        // lifecycleOwner is not used here.
        setImageUI(itemHolder, theme)
    }
}
