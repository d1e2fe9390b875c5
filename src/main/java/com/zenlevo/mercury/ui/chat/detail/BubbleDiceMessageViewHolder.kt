/*
 * Renders a dice bubble. Each bind clears both image views. It then plays the dice's rolling
 * animation in the first view, or shows the media of the rolled side in the second, depending on
 * message status and side number. Media files are fetched on a main-scope coroutine and loaded
 * through Glide. Only the side-result coroutine is stored, so the next bind can cancel it.
 * Subclasses supply the binding and call setImageUI from their bind step.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class BubbleDiceMessageViewHolder<T : BubbleDiceMessageHolder, B : ViewBinding>(
    binding: B,
    outGoing: Int
) : BubbleMessageViewHolder<T, B>(binding, outGoing) {

    private val imageRoot = binding.root.findViewById<LinearLayout>(R.id.image_root)
    private val imageView = binding.root.findViewById<ImageView>(R.id.image_content)
    private val imageView2 = binding.root.findViewById<ImageView>(R.id.image_content_2)
    private val imageProgress = binding.root.findViewById<ProgressBar>(R.id.image_progress)
    private val reactionRoot = binding.root.findViewById<ReactionFlexboxView>(R.id.reaction_root)
    /**
     * Holds the side-result load of the latest bind so that a rebind can cancel it before starting
     * another.
     */
    private var sideLoadJob: Job? = null

    init {
        // An outGoing value of 1 aligns the media to the right; any other value aligns it to the
        // left.
        imageRoot.gravity = if (outGoing == 1) Gravity.RIGHT else Gravity.LEFT
    }

    fun setImageUI(
        itemHolder: BubbleDiceMessageHolder,
        theme: BubbleTheme
    ) {
        // Both views start hidden because a recycled holder may still show the previous message's
        // animation or side.
        imageView.visibility = View.INVISIBLE
        imageView2.visibility = View.INVISIBLE
        sideLoadJob?.cancel()

        setupPaddingWhenReaction(itemHolder, theme, imageRoot)

        val sideCount = itemHolder.entry.message.dice?.sides?.size
        // diceSideId counts from 1 and is reduced modulo the side count: with 6 sides, diceSideId
        // 3 gives index 2 and diceSideId 7 wraps to index 0.
        val sideId = itemHolder.entry.message.diceSideId?.minus(1)
        val sideIndex = sideCount?.let { count ->
            sideId?.rem(count)
        }
        val status = itemHolder.entry.message.status
        // Statuses other than 0, 2 and 5 or above show the rolling animation
        val isRolling = status != 0 && status != 2 && status < 5
        if (isRolling) {
            imageView.visibility = View.VISIBLE
            itemHolder.entry.message.dice?.animation?.let { animation ->
                MainScope().launch {
                    val requestManager = Glide.with(binding.root.context)
                    val file = animation.getExistingOrLoad(context, "dice_animating_preview")
                    requestManager
                        .asDrawable()
                        .load(file)
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.img_image_failed)
                        .into(imageView)
                }
            }
        } else if (sideIndex != null) {
            imageView2.visibility = View.VISIBLE
            // sideIndex is non-null only when sides was non-null, so the forced unwraps follow
            // from the branch condition.
            itemHolder.entry.message.dice!!.sides!![sideIndex]
                .let { sideMedia ->
                    sideLoadJob = MainScope().launch {
                        val requestManager = Glide.with(binding.root.context)
                        val key = "dice_result_side_$sideIndex"
                        val file = sideMedia.getExistingOrLoad(context, key)
                        // Stops here if a later bind cancelled this job while the file was being
                        // fetched, so a stale side is not drawn into the reused view.
                        ensureActive()
                        requestManager
                            .asDrawable()
                            .load(file)
                            .priority(Priority.IMMEDIATE)
                            .error(R.drawable.img_image_failed)
                            .into(imageView2)
                    }
                }
        }

        // The spinner shows only for status 1, which also falls in the rolling branch.
        imageProgress.setVisibleOrGone(
            itemHolder.entry.message.status == 1
        )

        imageView2.setOnClickListener { invokeMessageClick(it) }
        imageView2.setOnLongClickListener {
            invokeMessageLongClick(it)
            true
        }
        imageRoot.setOnLongClickListener {
            invokeMessageLongClick(it)
            true
        }
    }
}
