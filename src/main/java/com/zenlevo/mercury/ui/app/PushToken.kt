/*
 * Holds a device push token with a numeric source code and an update channel name.
 */
package com.zenlevo.mercury.ui.app

data class PushToken(
    val deviceToken: String,
    val deviceTokenSource: Int,
    val pushTokenChannel: String) {

    /**
     * Values for deviceTokenSource.
     */
    object Source {
        const val HuaweiPushToken = 3
        const val GooglePushToken = 4
    }

    object UpdateChannel {
        val APP = "app"
        val PUSH = "push"
        val WIDGET = "widget"
        val PASSIVE = "passive"
    }
}
