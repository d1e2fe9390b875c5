/*
 * Holds one channel's settings, with channelRole stored as a ChannelRole code, and can turn that
 * role into a short symbol label.
 */
package com.zenlevo.mercury.rtc

/**
 * 频道的配置
 */
data class ChannelSpec(
    val threadId        : Long,
    val activityType    : Int,
    val engineVendor    : Int,
    /**
     * [ChannelRole]
     */
    val channelRole     : Int,
    val mutedByAdmin    : Boolean,
    val audioStreamIds  : List<String>,
    val streamSpec      : StreamSpec? = null
){
    /**
     * Adds at most one speaking-role symbol and one screen-role symbol, joined by " | ". The
     * result is an empty string when no check matches.
     */
    fun roleSymbol(): String {
        val symbolList = mutableListOf<String>()

        if (channelRole.isPresenter) {
            symbolList.add("\uD83D\uDC44")
        } else if (channelRole.isAudience) {
            symbolList.add("\uD83D\uDC42")
        }

        if (channelRole.isScreenHost) {
            symbolList.add("\uD83D\uDCFD")
        } else if (channelRole.isScreenViewer) {
            symbolList.add("\uD83D\uDC40")
        }

        return symbolList.joinToString(" | ")
    }
}
