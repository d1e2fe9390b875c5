/*
 * Integer codes for a channel's connection lifecycle: disconnected, connecting, connected.
 */
package com.zenlevo.mercury.rtc

/**
 * 频道的状态
 */
object ChannelState {
    const val DISCONNECT    = 0
    const val CONNECTING    = 1
    const val CONNECTED     = 2
}
