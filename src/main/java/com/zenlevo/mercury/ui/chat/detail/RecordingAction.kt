/*
 * Callback for a recording dialog: confirmation with its LocalMedia, and a generic event.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.LocalMedia

interface RecordingAction {

    fun onConfirmRecording(sender: RecordingDialogFragment, localMedia: LocalMedia)

    fun onRecordingEvent()
}
