package com.zenlevo.mercury.model

/**
 * 播放状态的常量对象
 * 定义了播放器可能的状态码
 */
object PlayItemPlayState {
    /**
     * NONE equals the Int default of 0.
     */
    const val NONE = 0        // 未开始播放
    const val PLAYING = 1     // 正在播放中
    const val PAUSED = 2      // 暂停播放
    const val END = 3         // 播放结束
}
