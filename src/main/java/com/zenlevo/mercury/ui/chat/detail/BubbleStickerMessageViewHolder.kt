/*
 * Binds a sticker message's image into a bubble row. The row is aligned right for variant 1 and
 * left otherwise. Any earlier image load is cancelled before the sticker's best-quality media URL
 * is loaded with a placeholder. Subclasses provide a binding whose layout contains the image_root,
 * image_content and image_progress views looked up here, and they call setImageUI when they bind.
 * Clicks and long clicks go to the shared message handlers.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.bumptech.glide.Glide

abstract class BubbleStickerMessageViewHolder<T : BubbleStickerMessageHolder, B : ViewBinding>(
    binding: B,
    variant: Int
) : BubbleMessageViewHolder<T, B>(binding, variant) {
    private val imageRoot = binding.root.findViewById<LinearLayout>(R.id.image_root).also {
        // Variant 1 pushes the image to the right edge. Every other variant value, including
        // unexpected ones, falls back to the left edge.
        it.gravity = when (variant) {
            1 -> Gravity.RIGHT
            else -> Gravity.LEFT
        }
    }
    private val imageView = binding.root.findViewById<ImageView>(R.id.image_content)
    private val imageProgress = binding.root.findViewById<ProgressBar>(R.id.image_progress)
    private val reactionRoot = binding.root.findViewById<ReactionFlexboxView>(R.id.reaction_root)
    fun setImageUI(itemHolder: BubbleStickerMessageHolder, theme: BubbleTheme) {
        val view = imageRoot
        setupPaddingWhenReaction(itemHolder, theme, view)
        val msg = itemHolder.entry.message
        val sticker = msg.sticker
        // With no sticker or no media, nothing is loaded, so the image view stays cleared and
        // without padding.
        Glide.with(binding.root).clear(imageView)
        // A recycled view may still hold the previous sticker's padding, so padding is reset
        // before the new sticker decides it.
        imageView.setPadding(0, 0, 0, 0)
        if (sticker != null) {
            val m = sticker.media
            if (m != null) {
                // WebP media gets no padding. Other media gets sticker_padding on all four sides,
                // and the float dimension is truncated, so 12.75px becomes 12.
                val padding = if (m.isWebp) {
                    0
                } else {
                    binding.root.resources.getDimension(R.dimen.sticker_padding).toInt()
                }
                imageView.setPadding(padding, padding, padding, padding)
                Glide.with(binding.root)
                    .load(m.bestQualityResource?.url)
                    .placeholder(R.drawable.round_corner_white10_r8)
                    .into(imageView)
            }
        }
        // The progress bar is requested only when the message status equals 1.
        imageProgress.setVisibleOrGone(msg.status == 1)
        imageView.setOnClickListener {
            invokeMessageClick(it)
        }
        // Returning true consumes the long press, so a plain click does not also fire.
        imageView.setOnLongClickListener {
            invokeMessageLongClick(it)
            true
        }
        // The root also handles long clicks, so a press on the space around the image still
        // triggers the message's long-click action.
        imageRoot.setOnLongClickListener {
            invokeMessageLongClick(it)
            true
        }
    }
}
