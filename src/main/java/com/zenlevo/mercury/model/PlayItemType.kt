package com.zenlevo.mercury.model

/**
 * 播放源的类型的常量对象
 * 用于区分不同类型的视频来源
 */
object PlayItemType {
    /**
     * Codes start at 1, so 0 matches no type.
     */
    const val LOCAL_FILE = 1  // 本地文件
    const val VIDEO_STREAM = 2 // 视频流
    const val LIVE_STREAM = 3  // 直播流
}
