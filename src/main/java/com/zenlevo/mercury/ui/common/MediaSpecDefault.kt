/*
 * Default encoder settings: audioSpec uses bit rate 128000, sample rate 48000 and two channels,
 * while videoSpec pairs the caller's bit rate with an I-frame interval of 250 and a frame rate of
 * 30.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.utils.AudioSpec
import com.zenlevo.mercury.utils.VideoSpec

object MediaSpecDefault {

    object Audio {
        const val BIT_RATE = 128_000
        const val SAMPLE_RATE = 48_000
        const val CHANNEL_COUNT = 2
        const val MONO = 1
    }

    object Video {
        const val I_FRAME_INTERVAL = 250
        const val FRAME_RATE = 30
    }

    fun audioSpec(): AudioSpec = AudioSpec(Audio.BIT_RATE, Audio.SAMPLE_RATE, Audio.CHANNEL_COUNT)

    fun videoSpec(
        bitRate: Int,
    ): VideoSpec = VideoSpec(bitRate, Video.I_FRAME_INTERVAL, Video.FRAME_RATE)
}
