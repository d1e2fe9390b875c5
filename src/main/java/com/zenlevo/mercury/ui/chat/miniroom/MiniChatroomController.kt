package com.zenlevo.mercury.ui.chat.miniroom

import com.zenlevo.mercury.rtc.RtmThreadModel
import kotlin.reflect.KClass

/**
 * 根据当前的RtmThreadModel 找到对应的fragment
 */
fun fragmentClassFor(rtmThreadModel: RtmThreadModel): KClass<out MiniRoomFragment>? {
    val isActive = rtmThreadModel.isLiveTalkingActive
    if (!isActive) {
        return null
    }
    // Types 3 and 5 pick their own fragments, and any other activity type, null included, gets the
    // group room.
    return when (rtmThreadModel.activityType.value) {
        3 -> DirectMiniRoomFragment::class
        5 -> ScreeningRoomMiniRoomFragment::class
        else -> GroupMiniRoomFragment::class
    }
}
