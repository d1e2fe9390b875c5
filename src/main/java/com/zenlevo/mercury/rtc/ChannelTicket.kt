package com.zenlevo.mercury.rtc

/**
 * 频道的ticket
 */
data class ChannelTicket(
    val threadId        : Long,
    val engineVendor    : Int,
    val token           : String,
    val channelName     : String,
    val agoraUid        : Long? = null,
    val zegoUid         : String? = null,
    val volcUid         : String? = null,
    val mainStreamId    : String? = null
)
