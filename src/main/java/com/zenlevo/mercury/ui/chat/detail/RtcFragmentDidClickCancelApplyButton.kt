/*
 * Cancels the fragment's free-talk application for its thread when the button is tapped, and on
 * success resets the local audience status to Normal.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

fun RtcFragment.didClickCancelApplyButton(sender: View) {
    lifecycleScope.launchWhenStarted {
        // Senders that are not a ProgressTextButton become null, so the progress calls are
        // skipped.
        val btn = sender as? ProgressTextButton
        try {
            btn?.showProgress()
            val client = requireClient()
            client.cancelFreeTalkApply(threadId)
            // Reached only if the server call did not throw.
            rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
        } catch (err: Exception) {
            handleError(err)
        } finally {
            btn?.hideProgress()
        }
    }
}
