/*
 * Binds a voice item to a rounded row that plays or pauses on tap. Horizontal margins are set once
 * when the view holder is created. Each bind then repaints the background, pushes the current
 * voice state into the binding and installs a click listener. A tap acts only when the voice has
 * an audio source, and the item's player is toggled only after getAudioFocus calls back.
 */
package com.zenlevo.mercury.ui.richtext

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.VoiceCellBinding
import com.zenlevo.mercury.ui.chat.detail.lowVolumeToast
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.voice.getAudioFocus
import com.zenlevo.mercury.ui.voice.getAudioSource
import com.zenlevo.mercury.ui.voice.getVoiceState
import kotlin.math.roundToInt

class VoiceCellViewHolder(val binding: VoiceCellBinding) :
    ListItemViewHolder<VoiceCellHolder>(binding) {

    /**
     * Rounded to the nearest pixel and applied to both sides, e.g. 15.6 becomes 16.
     */
    init {
        val h = binding.root.context.resources
            .getDimension(R.dimen.default_content_horizontal_margin).roundToInt()
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = h
            rightMargin = h
        }
    }

    override fun onBind(itemHolder: VoiceCellHolder) {
        binding.apply {
            // The corner radius is half the layout height, so a 48px row gets 24px corners.
            root.background = ShapedDrawables.getRoundedRect(
                root.layoutParams.height / 2f,
                0f,
                0,
                ContextCompat.getColor(root.context, R.color.voice_bar_bg),
            )

            voiceState = itemHolder.voice.getVoiceState(itemHolder.audioPlayer)

            // With no audio source the tap does nothing, and no toast is shown.
            root.setOnClickListener { clicked ->
                itemHolder.voice.getAudioSource()?.let {
                    root.context.lowVolumeToast()
                    root.context.getAudioFocus(itemHolder.audioPlayer) {
                        // Requires the binding's lifecycleOwner to be set before the first tap.
                        itemHolder.audioPlayer.toggle(binding.lifecycleOwner!!, it)
                        clicked!!.clockTick()
                    }
                }
            }
        }
    }
}
