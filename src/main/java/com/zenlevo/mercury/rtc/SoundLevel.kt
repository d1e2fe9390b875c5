/*
 * Pairs a volume reading with a vad value to decide whether someone is speaking.
 */
package com.zenlevo.mercury.rtc

data class SoundLevel(
    val volume: Float,
    val vad: Int,
) {
    /**
     * Both conditions must hold: volume strictly above 0.3 and vad exactly 1, so volume 0.5 with
     * vad 0 gives false.
     */
    val isSpeaking: Boolean
        get() = volume > 0.3f && vad == 1
}
