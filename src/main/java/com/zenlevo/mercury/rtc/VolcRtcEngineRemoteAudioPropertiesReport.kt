/*
 * Stores each entry's audio properties in remoteVolumeInfo by user id. Entries without a user id
 * are skipped, and a repeated id overwrites.
 */
package com.zenlevo.mercury.rtc

import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo

internal fun VolcRtcEngine.handleRemoteAudioPropertiesReport(audioPropertiesInfos: Array<RemoteAudioPropertiesInfo>?) {
    audioPropertiesInfos?.forEach {
        it.streamKey.userId?.let { userId ->
            remoteVolumeInfo[userId] = it.audioPropertiesInfo
        }
    }
}
