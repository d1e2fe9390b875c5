/*
 * Adapts a Media to VoiceProvider, where a missing audio URL reads as an empty string. The style
 * is worked out once at construction from the base URL, or from an empty string when there is
 * none.
 */
package com.zenlevo.mercury.ui.voice

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.Style

data class MediaVoiceProvider(val media: Media, override val mediaId: String) : VoiceProvider {
    override val voiceUrl: String
        get() = media.audioUrl ?: ""
    override val style: Style = Style.All.getStyle(media.baseUrl ?: "")
    override val voiceDuration: Long
        get() = media.audioDuration

    override fun toEditingMedia(): EditingMedia {
        return media.toEditingMedia()
    }
}
