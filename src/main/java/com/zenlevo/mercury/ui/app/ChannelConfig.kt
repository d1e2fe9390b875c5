/*
 * Holds distribution channel names as compile-time constants.
 */
package com.zenlevo.mercury.ui.app

class ChannelConfig{
    companion object{
        const val GoogleChannel = "google"
        const val HuaweiChannel = "huawei"
    }
}
