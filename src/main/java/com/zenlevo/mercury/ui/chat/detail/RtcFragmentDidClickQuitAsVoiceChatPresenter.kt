/*
 * Asks for confirmation, then removes senderId as a presenter in the thread's voice chat, showing
 * button progress until the request ends.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

fun RtcFragment.didClickQuitAsVoiceChatPresenter(sender: View) {
    lifecycleScope.launchWhenStarted {
        // A hard cast: any other view type throws inside the coroutine.
        sender as ProgressImageButton
        // Declining exits before any progress is shown.
        if (!alertAreYouSure(R.string.quit_speaking, R.string.quit)) return@launchWhenStarted
        sender.showProgress(true)
        try {
            val client = requireClient()
            client.quitAsPresenter(threadId, senderId)
        } catch (err: Exception) {
            handleError(err)
        } finally {
            sender.showProgress(false)
        }
    }
}
