/*
 * Holds the bit rate, sample rate and channel count that describe an audio stream.
 */
package com.zenlevo.mercury.utils

data class AudioSpec(
    val bitRate: Int,
    val sampleRate: Int,
    val channelCount: Int
)
