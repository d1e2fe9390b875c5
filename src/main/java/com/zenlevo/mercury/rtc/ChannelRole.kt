/*
 * Integer codes for a participant's role within a channel.
 */
package com.zenlevo.mercury.rtc

/**
 * 频道的角色
 */
object ChannelRole {
    const val Audience      = 0
    const val Presenter     = 1
    const val ScreenHost    = 16
}
