/*
 * A voice clip's URL, id, style and duration, together with conversion to EditingMedia through the
 * inherited interface.
 */
package com.zenlevo.mercury.ui.voice

import com.zenlevo.mercury.db.EditingMediaConvertable
import com.zenlevo.mercurymodel.Style

interface VoiceProvider : EditingMediaConvertable {
    val voiceUrl: String
    val mediaId: String
    val style: Style
    val voiceDuration: Long
}
