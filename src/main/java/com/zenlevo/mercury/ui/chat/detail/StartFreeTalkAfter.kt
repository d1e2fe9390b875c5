/*
 * Closes any open panel, asks the user to confirm live voice, and then confirms a free talk for
 * the thread while a spinner shows.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.ui.chat.closePanelIfNeed
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner

suspend fun startFreeTalkAfter(fragment: Fragment, chatroom: ChatroomFragment) {
  try {
    chatroom.closePanelIfNeed()
    if (chatroom.askConfirmLiveVoice()) {
      val spinner = chatroom.showSpinner()
      try {
        chatroom.requireClient().confirmFreeTalk(chatroom.safeArgs.threadId)
        chatroom.rtmThreadModel.updateConfirmHeadsUp()
      } catch (e: Exception) {
        chatroom.handleError(e)
      } finally {
        // The spinner ends whether confirming succeeds or fails.
        spinner.end()
      }
    }
  } catch (e: Exception) {
    // Failures from closing the panel or from the confirmation prompt are reported on the given
    // fragment.
    fragment.handleError(e)
  }
}
