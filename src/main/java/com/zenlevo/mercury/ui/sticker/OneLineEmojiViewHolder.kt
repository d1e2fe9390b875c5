/*
 * Lays out one row of up to six sticker slots and binds stickers into them. The row's side margins
 * depend on whether a slider is shown. Each of six fixed FrameLayout children of linearParent is
 * sized to a square, gets its icon inset and loaded when a sticker exists for that index, and is
 * otherwise cleared. A slot tap goes through bindStickerFrame to the holder's listener.
 */
package com.zenlevo.mercury.ui.sticker

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ItemOneLineEmojiBinding
import com.zenlevo.mercury.ui.common.view.loadLowerSticker
import com.zenlevo.mercurymodel.Sticker
import kotlin.math.roundToInt

class OneLineEmojiViewHolder(val binding: ItemOneLineEmojiBinding): ListItemViewHolder<OneLineEmojiHolder>(binding) {
    override fun onBind(itemHolder: OneLineEmojiHolder) {
        if (itemHolder.showSlider) {
            binding.linearParent.run {
                layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        leftMargin = itemHolder.margin
                        // With a slider, the right margin is a third of the left one, rounded: a
                        // margin of 10 gives 3.33, so 3.
                        rightMargin = (itemHolder.margin / 3f).roundToInt()
                        // Assigning the params back makes the view apply the new margins.
                        layoutParams = this
                    }
                }
            }
        } else {
            binding.linearParent.run {
                layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        leftMargin = itemHolder.margin
                        rightMargin = itemHolder.margin
                        layoutParams = this
                    }
                }
            }
        }

        // linearParent must have at least six children, each a FrameLayout, or the cast below
        // throws. Stickers past index 5 are ignored, and a shorter list leaves the trailing slots
        // empty.
        for (i in 0 until 6) {
            val findItem = itemHolder.stickerList.getOrNull(i)
            val layoutOfEmoji = binding.linearParent.getChildAt(i) as FrameLayout
            val emojiIcon = layoutOfEmoji.getChildAt(0)
            if (findItem != null) {
                layoutOfEmoji.setOnClick {
                    bindStickerFrame(itemHolder, findItem, layoutOfEmoji)
                }
                emojiIcon.setVisibleOrInvisible(true)
                (emojiIcon as? ImageView)?.loadLowerSticker(findItem.media)
            } else {
                // A recycled holder may still carry the last bind's listener, so empty slots drop
                // it here.
                layoutOfEmoji.setOnClickListener(null)
                emojiIcon.setVisibleOrInvisible(false)
            }
            layoutOfEmoji.layoutParams.apply {
                // Each slot is a square whose side is the holder's width.
                width  = itemHolder.width
                height = itemHolder.width
                layoutOfEmoji.layoutParams = this
            }

            // The icon is inset by the same margin on all four sides inside its square slot.
            emojiIcon.layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = itemHolder.margin
                    bottomMargin = itemHolder.margin
                    leftMargin = itemHolder.margin
                    rightMargin = itemHolder.margin
                    emojiIcon.layoutParams = this
                }
            }

        }
    }

    companion object {
        /**
         * A sticker slot's click body, also as the lambda stand-in BoundCallback calls it: reports
         * the slot and its sticker to the holder's listener.
         */
        @JvmStatic
        fun bindStickerFrame(itemHolder: OneLineEmojiHolder, sticker: Sticker, layoutOfEmoji: FrameLayout) {
            // With no listener set, a tap does nothing.
            itemHolder.onStickerClickListener?.invoke(layoutOfEmoji, sticker)
        }
    }
}
