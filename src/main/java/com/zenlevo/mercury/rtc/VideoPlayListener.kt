package com.zenlevo.mercury.rtc

import com.ss.bytertc.engine.video.VideoFrame
import com.ss.ttvideoengine.utils.Error

/**
 * Video play listener
 */
interface VideoPlayListener {
    /**
     * On buffer start
     *
     */
    fun onBufferStart()

    /**
     * On buffer end
     *
     */
    fun onBufferEnd()

    /**
     * On video play
     *
     */
    fun onVideoPlay()

    /**
     * On video pause
     *
     */
    fun onVideoPause()

    /**
     * On video completed
     *
     */
    fun onVideoCompleted()

    /**
     * On video progress
     *
     * @param millisecond
     */
    fun onVideoProgress(millisecond: Long)

    /**
     * 解码后的视频帧及当前播放进度
     */
    fun onVideoFrameAvailable(videoFrame: VideoFrame, progressMs: Int)

    /**
     * Error here is the video engine's utils type, not kotlin.Error.
     */
    fun onError(error: Error?)
}
