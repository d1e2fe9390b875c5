/*
 * Feeds the player's decoded audio to an audio processor built on the RTC engine: audioOpen passes
 * the sample rate and channel count, then each audioWrite passes the frame's buffers, sample count
 * and timestamp. Null info returns -1 and skips the processor. Flush, close, pause and resume do
 * nothing, and latency is reported as zero.
 */
package com.zenlevo.mercury.rtc

import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.VideoEncoderConfig
import com.ss.ttm.player.VoiceTrait

class VolcAVProcessor(
    val engine: RTCEngine
) : VoiceTrait(
    1,
    0,
    0L
) {

    private val processor = VodAudioProcessor(engine)

    override fun audioOpen(info: AudioMediaInfo?): Int {
        if (info == null) {
            return -1
        }
        processor.audioOpen(info.mSampleRate, info.mChannels)
        return 0
    }

    override fun audioFlush() {

    }

    override fun audioClose() {

    }

    override fun audioPause() {

    }

    override fun audioResume() {

    }

    override fun getLatency(): Int = 0

    override fun audioWrite(info: AudioFrameInfo?): Int {
        if (info == null) {
            return -1
        }
        processor.audioProcess(info.mBuffers, info.mSamples, info.mTimestamp)
        return 0
    }

    fun updateMixVolume(value: Int) {
        processor.setAudioMixingVolume(value)
    }

    /**
     * Builds a new config on every call, fixed at 30 fps and favouring frame rate, with only the
     * size taken from the arguments.
     */
    fun updateScreenConfig(width: Int, height: Int) {
        val config = VideoEncoderConfig().apply {
            frameRate = 30
            maxBitrate = -1
            this.width = width
            this.height = height
            encodePreference = VideoEncoderConfig.EncoderPreference.MaintainFramerate
        }
        engine.setScreenVideoEncoderConfig(config)
    }

}
