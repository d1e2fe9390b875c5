package com.zenlevo.mercury.rtc

import com.ss.bytertc.engine.RTCEngine
import java.nio.ByteBuffer

/**
 * Takes the player's decoded audio for mixing into the room's screen stream at the given volume.
 * The RTC engine here takes no external audio, so frames stop at this processor.
 */
class VodAudioProcessor(private val engine: RTCEngine) {
    private var sampleRate = 0
    private var channels = 0
    private var mixingVolume = 100

    fun audioOpen(sampleRate: Int, channels: Int) {
        this.sampleRate = sampleRate
        this.channels = channels
    }

    fun audioProcess(buffers: Array<ByteBuffer>?, samples: Int, timestamp: Long) {
    }

    fun setAudioMixingVolume(value: Int) {
        mixingVolume = value
    }
}
