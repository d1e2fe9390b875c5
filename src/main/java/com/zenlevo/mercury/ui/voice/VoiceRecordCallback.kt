/*
 * Receives the recorded clip when the user taps apply on the record screen.
 */
package com.zenlevo.mercury.ui.voice

import com.zenlevo.mercury.db.LocalMedia

interface VoiceRecordCallback {
    fun onApplyVoiceMedia(sender: VoiceRecordFragment, localMedia: LocalMedia)
}
