package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.strongTrim
import videosource.VideoSourceInfo

/**
 * The resolver only ever receives the strongTrim result, never the raw url.
 */
suspend fun remoteVideoInfo(url: String): VideoSourceInfo {
    return VideoSourceInfo.fetchVideoInfo(url.strongTrim())
}
