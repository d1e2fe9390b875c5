/*
 * Integer codes for the audio output route: speakerphone, earpiece or headset.
 */
package com.zenlevo.mercury.rtc

object AudioRoute {
    const val SPEAKERPHONE  = 0
    const val EARPIECE      = 1
    const val HEADSET       = 2
}
