/*
 * Integer type codes for subscribed objects. The numbers are not contiguous, so a new entry must
 * not reuse an existing value.
 */
package com.zenlevo.mercury.model

object SubscribeObjectType {
    //微聊
    const val CHAT = 1
    const val POST = 2
    const val USER = 4
    const val CIRCLE = 5

    // 公告栏
    const val WALL = 19
    const val CHAT_ANNOUNCEMENT = 26
    const val CIRCLE_ANNOUNCEMENT = 37
    const val COLLECTIBLE = 53
    const val TRANSFER = 59
    const val STORE_ORDER = 60
    const val ASSET_ORDER = 61

}
