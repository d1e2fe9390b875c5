/*
 * Collects unit signals and, on each one, resizes the speaker background to fit the listed
 * speakers by animating from its current height. Each emission reads the fragment's binding and
 * the adapter's holder count at that moment.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.zenlevo.hermes.nav.InsetLayout
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class SpeakerBackgroundSizer(
    private val fragment: ScreeningRoomVideoPlayerFragment,
    private val holderHeight: Int,
    private val adapter: ManualListAdapter,
    private val maskPaddingBottom: Int,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        updateSpeaker(fragment)
    }

    // Animates the background to the height of the listed speakers, capped at the list's measured height.
    private fun updateSpeaker(fragment: ScreeningRoomVideoPlayerFragment) {
        val speakers = fragment.binding.speakers
        val maxHeight = speakers.measuredHeight
        // For example, 3 holders of height 56 plus a padding of 16 give 184. With a measured list
        // height of 150, the target becomes 150.
        val listHeight = adapter.currentItemHolders.size * holderHeight + maskPaddingBottom
        val height = listHeight.coerceAtMost(maxHeight)
        val speakerBackground = fragment.binding.speakerBackground
        // Returning early on an unchanged height avoids starting an animator that would not move.
        if (speakerBackground.height == height) {
            return
        }
        val valueAnimator = ValueAnimator.ofInt(speakerBackground.height, height)
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener { speakerBackground.updateSpeakerHeight(it) }
        valueAnimator.start()
    }

    companion object {
        /**
         * On each frame, the animated value is written into the view's FrameLayout height, and the
         * params are reassigned so the new height takes effect.
         */
        fun View.updateSpeakerHeight(valueAnimator: ValueAnimator) {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            setLayoutParams(layoutParams)
        }
    }
}
