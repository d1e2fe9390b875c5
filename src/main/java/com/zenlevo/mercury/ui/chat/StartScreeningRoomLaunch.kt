/*
 * Sends a control message of type 46 on the fragment's thread, then closes the panel if the parent
 * is a ChatroomFragment.
 */
package com.zenlevo.mercury.ui.chat

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragment
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

internal suspend fun ActivityInputFragment.startScreeningRoomLaunch() {
  try {
    // If sending throws, the panel stays open and the exception goes to handleError instead.
    requireClient().sendControl(
      threadId = safeArgs.threadId,
      message = RtmMessage(
        type = 46
      )
    )
    (parentFragment as? ChatroomFragment)?.closePanelIfNeed()
  } catch (e: Exception) {
    // A failure while reporting the error is reported as well.
    try {
      handleError(e)
    } catch (handlingError: Exception) {
      handleError(handlingError)
    }
  }
}
