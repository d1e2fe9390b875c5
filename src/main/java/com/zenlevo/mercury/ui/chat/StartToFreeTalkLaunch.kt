/*
 * Starts a free talk from ActivityInputFragment. It checks for live conflicts, leaves any active
 * presenter, asks for microphone permission, sends a control message to the thread, and then tells
 * a parent ChatroomFragment to continue. A failed check, a refused permission or an error stops
 * the chain before the parent is told.
 */
package com.zenlevo.mercury.ui.chat

import android.Manifest
import com.zenlevo.mercury.R
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragment
import com.zenlevo.mercury.ui.chat.detail.checkLiveConflicts
import com.zenlevo.mercury.ui.chat.detail.leaveCurrentActivePresenterIfNeeded
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requestPermission
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner

suspend fun ActivityInputFragment.startToFreeTalkLaunch() {
    val fragment = this@startToFreeTalkLaunch
    try {
        if (!fragment.checkLiveConflicts(safeArgs.threadId)) return

        fragment.leaveCurrentActivePresenterIfNeeded(senderId, safeArgs.threadId)

        val permission =
            getString(R.string.chat_voice_permission_rejected, fragment.getBrandName())
        // A refused RECORD_AUDIO request returns without an error, and the refusal message names
        // the brand.
        if (!fragment.requestPermission(Manifest.permission.RECORD_AUDIO, permission)) {
            return
        }

        val spinner = fragment.showSpinner()
        try {
            val msg = RtmMessage(
                21,
            )
            fragment.requireClient().sendControl(safeArgs.threadId, msg)
        } catch (e: Exception) {
            fragment.handleError(e)
            return
        } finally {
            // The spinner ends whether or not the send succeeded, before the parent fragment is
            // told.
            spinner.end()
        }

        (parentFragment as? ChatroomFragment)?.startFreeTalkAfter()
    } catch (e: Exception) {
        fragment.handleError(e)
    }
}
