/*
 * Maps a channel state code to a fixed symbol; null or unknown codes give "-".
 */
package com.zenlevo.mercury.rtc

object RtcEmoji {
    fun fromChannelState(state: Int?): String {
        return when (state) {
            1 -> "\uD83D\uDD01"
            2 -> "✅"
            0 -> "✴\uFE0F"
            else -> "-"
        }
    }
}
