/*
 * Integer panel codes; NONE is -1 and the others count up from 0.
 */
package com.zenlevo.mercury.rtc

object PanelStatus {
    const val NONE = -1
    const val RECORDING = 0
    const val DICE = 1
    const val STICKER = 2
    const val ACTIVITY = 3
    const val MORE = 4
}
