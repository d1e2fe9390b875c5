/*
 * Adapts a LocalMedia to VoiceProvider. The URL and duration are read from the media on each
 * access, while the style is worked out once from the URI string when the object is built.
 */
package com.zenlevo.mercury.ui.voice

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercurymodel.Style

data class LocalMediaVoiceProvider(
    val media: LocalMedia,
    override val mediaId: String
) : VoiceProvider {
    override val voiceUrl: String
        get() = media.uriString
    override val style: Style = Style.All.getStyle(media.uriString)
    override val voiceDuration: Long
        get() = media.duration

    override fun toEditingMedia(): EditingMedia {
        return media.toEditingMedia()
    }
}
