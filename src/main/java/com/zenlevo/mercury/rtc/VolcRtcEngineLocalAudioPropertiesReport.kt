/*
 * Keeps the main stream's audio properties from a local report in localVolumeInfo. Other streams
 * are skipped, a null array changes nothing, and a repeated main entry overwrites the earlier one.
 */
package com.zenlevo.mercury.rtc

import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.StreamIndex

internal fun VolcRtcEngine.handleLocalAudioPropertiesReport(
    localAudioPropertiesInfos: Array<LocalAudioPropertiesInfo>?
) {
    localAudioPropertiesInfos?.let {
        for (info in it) {
            if (info.streamIndex.value() == StreamIndex.STREAM_INDEX_MAIN.value()) {
                localVolumeInfo = info.audioPropertiesInfo
            }
        }
    }
}
