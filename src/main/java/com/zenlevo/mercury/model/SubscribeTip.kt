/*
 * Holds the delay before a tip is shown: 5 * 1000, which is 5000.
 */
package com.zenlevo.mercury.model

object SubscribeTip {
    // tip 延迟显示时间
    const val delayTime: Long = 5 * 1000


}
