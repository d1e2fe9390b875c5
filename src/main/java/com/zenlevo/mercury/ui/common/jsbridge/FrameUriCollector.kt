/*
 * Turns millisecond timestamps into file URIs of JPEG frames taken from a video, skipping any time
 * for which no frame comes back.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.net.Uri
import com.zenlevo.hermes.utils.saveAsJpgToTempFile
import com.zenlevo.mercury.utils.VideoInfo

internal class FrameUriCollector constructor(
    private val timeList: List<Long>,
    private val videoInfo: VideoInfo
) {
    suspend fun collect(): List<Uri> {
        // Times are in milliseconds; frames are looked up in microseconds.
        return timeList.mapNotNull { time ->
            videoInfo.getFrameAtTime(time * 1000)?.let {
                Uri.fromFile(it.saveAsJpgToTempFile("video_thumb_", 85, null))
            }
        }
    }
}
