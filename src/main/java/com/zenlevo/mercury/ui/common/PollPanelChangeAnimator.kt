/*
 * Animates changes to poll option cells in a RecyclerView and declines adds, moves and removes.
 * animateChange records each change's heights in a shared ChangeInfo list, collapses the new
 * holder's vote background and voted info to a start state, and may pick an AnimatorSet:
 * background plus voted info when the old holder's item had votedValue 0 and the new one 1, or
 * voted info only when forceShowResult is set and shouldShowResult(poll) is false.
 * runPendingAnimations runs that set, whose update listeners scale every recorded holder's views
 * by the animated fraction. finishChanges then restores the saved layout heights, sets the final
 * weight, dispatches finish events and clears the shared list and animator.
 */
package com.zenlevo.mercury.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenlevo.mercury.model.Poll
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Item animator for poll option cells: animates the vote background and the voted info
 * when an option gets voted, or only the voted info when the result is forced to show.
 */
class PollPanelChangeAnimator(
    private val forceShowResult: MutableStateFlow<Boolean>,
    private val poll: MutableStateFlow<Poll>
) :
    SimpleItemAnimator() {

    /**
     * The one animator shared by all pending changes; null makes runPendingAnimations finish at
     * once, and a later animateChange in the same batch can replace it.
     */
    private var changeAnimator: AnimatorSet? = null

    /**
     * Taken before the cell is collapsed, so finishChanges can put back the layout heights the
     * cell had, such as WRAP_CONTENT, instead of the pixel values written while animating.
     */
    inner class ChangeInfo(
        val oldHolder: PollOptionCellViewHolder?,
        val newHolder: PollOptionCellViewHolder?,
        val votedInfoHeight: Int,
        val votedInfoLayoutHeight: Int,
        val votedInfoContainerLayoutHeight: Int
    )

    /**
     * Filled by animateChange, read by every update listener and emptied only in finishChanges.
     */
    private val changeInfoList = mutableListOf<ChangeInfo>()

    /**
     * Returning false here and in animateMove and animateRemove tells RecyclerView nothing is
     * scheduled for these cases.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        return false
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // Null when old and new are the same holder, so the vote check below cannot match and that
        // holder is not dispatched early in runPendingAnimations.
        val newPollItem = if (oldHolder == newHolder) null else oldHolder as? PollOptionCellViewHolder
        val newPollItemHolder = newHolder as? PollOptionCellViewHolder
        // 0 and WRAP_CONTENT are fallbacks when the cast fails; the measured pixel height drives
        // the animation, the layout heights are only restored at the end.
        val votedInfoHeight = newPollItemHolder?.binding?.votedInfo?.height ?: 0
        val votedInfoLayoutHeight = newPollItemHolder?.binding?.votedInfo?.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val votedContainerLayoutHeight = newPollItemHolder?.binding?.votedInfoContainer?.layoutParams?.height
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val changeInfo = ChangeInfo(
            newPollItem,
            newPollItemHolder,
            votedInfoHeight,
            votedInfoLayoutHeight,
            votedContainerLayoutHeight
        )

        changeInfoList.add(changeInfo)

        if (newPollItemHolder != null) {
            val percentBackground = newPollItemHolder.binding.percentBackground
            (percentBackground.layoutParams as LinearLayout.LayoutParams).run {
                // Weight 0 hides the percent background so it can grow back to its computed
                // weight.
                weight = 0f
                percentBackground.layoutParams = this
            }

            // Shifted up by its full height inside a 0-high container, votedInfo starts hidden;
            // fixing its own height to the measured pixels keeps it from re-measuring while the
            // container grows.
            newPollItemHolder.binding.votedInfo.translationY = -changeInfo.votedInfoHeight.toFloat()

            newPollItemHolder.binding.votedInfoContainer.run {
                val params = layoutParams
                params.height = 0
                layoutParams = params
            }

            newPollItemHolder.binding.votedInfo.run {
                val params = layoutParams
                params.height = changeInfo.votedInfoHeight
                layoutParams = params
            }
        }

        // Only a change from votedValue 0 on the old item to 1 on the new item also plays the
        // background animation.
        if (newPollItem != null && newPollItem.itemHolder?.item?.votedValue == 0 && newPollItemHolder != null && newPollItemHolder.itemHolder?.item?.votedValue == 1) {
            changeAnimator = buildPollItemAnimators()
            return true
        }

        // Otherwise a forced result display gets only the voted-info reveal; in neither case
        // changeAnimator is left unchanged.
        if (forceShowResult.value && !shouldShowResult(poll)) {
            changeAnimator = buildPollItemAnimatorsOnlyShow()
        }
        // Returning true asks RecyclerView to call runPendingAnimations.
        return true

    }

    override fun runPendingAnimations() {

        // Old holders are released right away since only new holders are animated.
        changeInfoList.forEach {
            it.oldHolder?.let {
                dispatchChangeFinished(
                    it,
                    true
                )
            }
        }

        val curAnimation = changeAnimator
        if (curAnimation == null) {
            // With no animator, cells jump straight to their final state.
            finishChanges(this)
        } else {
            curAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    finishChanges(this@PollPanelChangeAnimator)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    changeInfoList.forEach {
                        it.newHolder?.let {
                            dispatchChangeStarting(it, false)
                        }
                    }
                }
            })
            // Start callbacks for new holders fire from the listener above once the set begins.
            curAnimation.start()
        }
    }


    /**
     * Any item ends the whole shared set; end() jumps it to its final values and its end listener
     * runs finishChanges.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        changeAnimator?.end()
    }

    override fun endAnimations() {
        changeAnimator?.end()
    }

    override fun isRunning(): Boolean {
        return changeAnimator?.isRunning ?: false
    }

    /**
     * Runs once per batch, on animation end or directly when nothing was animated, and leaves each
     * new holder in its final layout.
     */
    private fun finishChanges(pollItemSimpleItemAnimator: PollPanelChangeAnimator) {
        pollItemSimpleItemAnimator.changeInfoList.forEach { info ->
            info.newHolder?.let {
                it.binding.percentBackground.run {
                    val params = layoutParams as LinearLayout.LayoutParams
                    // Full weight, the value the background animation approaches at fraction 1.
                    params.weight = PollBindingAdapter.calcVoteBackgroundPercent(it.itemHolder.poll.value.voteSum, it.itemHolder.item.votesCount)
                    layoutParams = params
                }

                it.binding.votedInfo.translationY = 0f

                it.binding.votedInfoContainer.run {
                    val params = layoutParams
                    params.height = info.votedInfoContainerLayoutHeight
                    layoutParams = params
                }

                it.binding.votedInfo.run {
                    val params = layoutParams
                    params.height = info.votedInfoLayoutHeight
                    layoutParams = params
                }
                pollItemSimpleItemAnimator.dispatchChangeFinished(it, false)
            }
        }
        // Called before changeAnimator is cleared, so it depends on that set no longer reporting
        // isRunning.
        pollItemSimpleItemAnimator.dispatchFinishedWhenDone()
        pollItemSimpleItemAnimator.changeInfoList.clear()
        // Cleared so the next batch of animateChange calls starts fresh.
        pollItemSimpleItemAnimator.changeAnimator = null;
    }

    private fun buildPollItemAnimators(): AnimatorSet {
        return AnimatorSet().run {
            // The set's interpolator is applied to both child animators.
            interpolator = DecelerateInterpolator()
            playTogether(
                listOf(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        // The background grows over 600 ms while the voted info reveals over 400
                        // ms, both starting together.
                        duration = 600L
                        setupBackgroundAnimation(this)
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 400L
                        setupAvatarAnimation(this)
                    })
            )
            this
        }
    }

    private fun buildPollItemAnimatorsOnlyShow(): AnimatorSet {
        return AnimatorSet().run {
            interpolator = DecelerateInterpolator()
            playTogether(
                listOf(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 400L
                        setupAvatarAnimation(this)
                    })
            )
            this
        }
    }

    private fun dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    private fun setupBackgroundAnimation(animation: ValueAnimator) {
        animation.addUpdateListener {
            updateBackgroundAnimation(
                this,
                it as ValueAnimator
            )
        }
    }

    private fun updateBackgroundAnimation(pollItemChangeAnimator: PollPanelChangeAnimator, animator: ValueAnimator) {
        pollItemChangeAnimator.changeInfoList.forEach { info ->
            info.newHolder?.let { holder->
                holder.binding.percentBackground.run {
                    val params = layoutParams as LinearLayout.LayoutParams

                    // Example: if calcVoteBackgroundPercent returns 0.4, at animated value 0.5 the
                    // weight is 0.2, reaching 0.4 at the end, matching finishChanges.
                    params.weight = PollBindingAdapter.calcVoteBackgroundPercent(info.newHolder.itemHolder.poll.value.voteSum, info.newHolder.itemHolder.item.votesCount) * (animator.animatedValue as Float)

                    Timber.d("jdoe weight = ${params.weight}")
                    layoutParams = params
                }
            }
        }
    }

    private fun setupAvatarAnimation(animation: ValueAnimator) {
        animation.addUpdateListener { updateAvatarAnimation(this, it as ValueAnimator) }
    }

    private fun updateAvatarAnimation(
        pollItemChangeAnimator: PollPanelChangeAnimator,
        animator: ValueAnimator
    ) {
        pollItemChangeAnimator.changeInfoList.forEach { info ->
            info.newHolder?.let { holder ->
                holder.binding.votedInfo.translationY = -info.votedInfoHeight.toFloat() * (1f - (animator.animatedValue as Float))

                holder.binding.votedInfoContainer.run {
                    val params = layoutParams
                    // toInt truncates, so the container can lag the exact height by under a pixel
                    // until finishChanges restores its layout height.
                    params.height = (info.votedInfoHeight * (animator.animatedValue as Float)).toInt()
                    layoutParams = params
                }
            }
        }
    }
}
