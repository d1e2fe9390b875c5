/*
 * Holds video playback state as LiveData for observers, plus a total fixed at construction.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * currentProgress and screenLandscape start unset, so observers receive nothing until set.
 * isPlaying and exit start false, and lastPlayState starts null.
 */
class VideoPlayInfoViewModel(val total: Int): ViewModel() {
    /**
     * 当前播放的进度
     */
    val currentProgress = MutableLiveData<Long>()

    /**
     * 播放状态
     */
    val isPlaying = MutableLiveData(false)

    /**
     * 界面是否退出
     */
    val exit = MutableLiveData(false)
    /**
     * 横竖屏
     */
    val screenLandscape = MutableLiveData<Boolean>()
    /**
     * 上一次播放状态
     */
    val lastPlayState =  MutableLiveData<Int?>(null)
}
