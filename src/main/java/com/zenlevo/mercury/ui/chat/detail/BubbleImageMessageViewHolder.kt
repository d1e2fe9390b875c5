/*
 * Base view holder for image chat bubbles. It looks up the image container, image, progress and
 * reaction views in the binding and works out pixel size limits from the screen width and
 * dimension resources. setImageUI sizes the ImageView, computes a corner radius and starts a Glide
 * load. It prefers the message's local media over its server media, shows the progress bar only
 * for status 1, and routes clicks to the parent's message click handlers.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermesglide.view.ScaleErrorImageViewTarget
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlin.math.roundToInt

abstract class BubbleImageMessageViewHolder<T : BubbleImageMessageHolder, B : ViewBinding> (
    binding: B,
    variant: Int
) : BubbleMessageViewHolder<T, B>(binding, variant) {

    /**
     * Each subclass layout must contain all four ids; if one is missing, the non-null property
     * fails when the holder is constructed.
     */
    private val imageRoot: LinearLayout = binding.root.findViewById(R.id.image_root)
    private val imageView: ImageView = binding.root.findViewById(R.id.image_content)
    private val imageProgress: ProgressBar = binding.root.findViewById(R.id.image_progress)
    private val reactionRoot: ReactionFlexboxView = binding.root.findViewById(R.id.reaction_root)

    val displayMetrics: DisplayMetrics = binding.root.context.screenDisplay()
    val density = displayMetrics.density
    /**
     * Pixel values are truncated toward zero by toInt.
     */
    private val minLimit = getDimension(R.dimen.chat_message_image_minimum).toInt()
    /**
     * The upper bound is the full screen width in pixels minus the padding dimension.
     */
    val maxLimit =
        displayMetrics.widthPixels - (getDimension(R.dimen.chat_message_image_padding).toInt())

    init {
        // Variant 1 comes from BubbleMessageHolder.displayEnd and pins the image to the right;
        // every other variant goes left.
        imageRoot.gravity = if (variant == 1) Gravity.RIGHT else Gravity.LEFT
    }

    private fun load(cornerRadius: Int, url: String?) {
        // The crop runs before the rounding so the corners are cut from the final cropped frame.
        val transform = MultiTransformation(
            CenterCrop(),
            RoundedCorners(cornerRadius)
        )
        val builder = Glide
            .with(binding.root)
            .load(url)
            .placeholder(R.drawable.round_corner_white10_r8)
            .error(R.drawable.img_image_failed)
            .optionalTransform(transform)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transform)
            )
            .priority(Priority.IMMEDIATE)
        builder.into(
            ScaleErrorImageViewTarget(
                imageView,
                ImageView.ScaleType.CENTER,
                R.drawable.round_corner_white10_r8
            )
        )
    }

    fun setImageUI(itemHolder: BubbleImageMessageHolder, theme: BubbleTheme) {
        setupPaddingWhenReaction(itemHolder, theme, imageRoot)

        val media = itemHolder.entry.message.media
        val streamUrl = itemHolder.entry.message.localMedia
        // When both local and server media exist, the local copy wins.
        if (streamUrl != null) {
            val streamParams = fitLayoutParams(streamUrl.width, streamUrl.height, maxLimit, minLimit)
            // The radius depends on both the source dimensions and the fitted view size.
            val cornerRadius = fitImageCornerRadius(
                streamUrl.width, streamUrl.height,
                streamParams.width, streamParams.height
            )
            imageView.layoutParams = streamParams
            load(cornerRadius, streamUrl.uriString)
        } else if (media != null) {
            val bestQualityResource = media.bestQualityResource
            if (bestQualityResource != null) {
                val streamParams = fitLayoutParams(
                    bestQualityResource.width,
                    bestQualityResource.height,
                    maxLimit,
                    minLimit
                )
                val cornerRadius = fitImageCornerRadius(
                    bestQualityResource.width,
                    bestQualityResource.height, streamParams.width, streamParams.height
                )
                imageView.layoutParams = streamParams

                // On screens denser than 2x, request the image at 2x resolution only
                val size =
                    if (density <= 2.0f) Size(streamParams.width, streamParams.height) else Size(
                        (streamParams.width / density * 2.0f).roundToInt(),
                        (streamParams.height / density * 2.0f).roundToInt()
                    )
                val bestQualityResourceImage =
                    media.getBestFitResource(size)
                load(cornerRadius, bestQualityResourceImage?.url)
            } else {
                // Clearing the drawable stops a recycled holder from showing the previous
                // message's image.
                imageView.setImageDrawable(null)
            }
        } else {
            imageView.setImageDrawable(null)
        }

        imageProgress.setVisibleOrGone(itemHolder.entry.message.status == 1)

        // Listeners are set again on every bind, replacing those from any earlier item; long-press
        // works on both the image and its container.
        imageView.setOnClickListener { invokeMessageClick(it) }
        imageView.setOnLongClickListener { invokeMessageLongClick(it) }
        imageRoot.setOnLongClickListener { invokeMessageLongClick(it) }
    }

}
