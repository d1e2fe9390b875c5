/*
 * Opens the media picker from the chatroom fragment, anchored on the sender view, and sends
 * whatever the user picks as media messages in that chatroom. The picker allows up to nine items
 * of the supported types, with no cropping and no camera capture.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.ui.chat.sendMediaMessage
import com.zenlevo.mercury.ui.common.PickMediaConfig
import com.zenlevo.mercury.ui.common.PickMediaResult
import com.zenlevo.mercury.ui.common.pickMedia

class PickMessageMediaAction(
    private val fragment: ChatroomFragment,
    private val sender: View
) {
    suspend operator fun invoke() {
        fragment.pickMedia(
            sender,
            0,
            PickMediaConfig(
                mimeTypes = PickMediaConfig.ofSupportType(),
                maxCount = 9,
                cropAspectRatio = null,
                enableCapture = false,
            )
        ) { result -> sendPickedMedia(fragment, result) }
    }

    /**
     * The picked list is handed over as is, so an empty pick still reaches sendMediaMessage.
     */
    private fun sendPickedMedia(fragment: ChatroomFragment, result: PickMediaResult) {
        fragment.sendMediaMessage(result.pickedMediaList)
    }

}
