/*
 * Names four phases a socket connection can be in: idle, starting, running or disconnected.
 */
package com.zenlevo.mercury.rtc

enum class SocketState {
    IDLE,
    STARTING,
    RUNNING,
    DISCONNECTED,
}
