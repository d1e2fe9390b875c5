package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.strongTrim
import video.VideoInfo

/**
 * VideoInfo.create only ever receives the strongTrim result, never the raw url.
 */
suspend fun remoteVideoInfo(url: String): VideoInfo {
    return VideoInfo.create(strongTrim(url))
}
