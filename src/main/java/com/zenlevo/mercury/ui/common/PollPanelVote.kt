/*
 * Withdraws the user's poll vote when a control is tapped, using a shared flag to block
 * overlapping attempts. It finds the hosting NavFragment from the view and, for one parent type,
 * checks thread permission and container status first. It then shows a spinner and deletes the
 * vote through the client. On success it stops forcing results and calls revertChoose with the
 * poll flow.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.LiveData
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.repository.isAPIError
import com.zenlevo.mercury.ui.common.view.showSpinner
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.fragment.app.Fragment
import timber.log.Timber

internal suspend fun revertVoteOnClick(
    changingVote: Ref.BooleanRef,
    view: View,
    poll: Poll,
    forceShowResult: MutableStateFlow<Boolean>,
    ownerId: Long,
    actionReceiver: PollPanelActionReceiver?,
    messageId: Long?,
    pollFlow: MutableStateFlow<Poll>
) {
    // Drops taps while a revert is running; the finally block clears the flag.
    if (changingVote.element) return
    val fragment = try {
        FragmentManager.findFragment<Fragment>(view) as? NavFragment
    } catch (e: Exception) {
        // A view with no NavFragment host, or a failed lookup, ends the tap silently.
        null
    } ?: return

    if (poll.parentType == 7) {
        val threadId = poll.extensions?.threadId
        var chatData:LiveData<Chat>?=null
        if(threadId!=null)
            chatData = fragment.requireObjectPool().get( Chat::class, threadId.toLong(), null)
        // Either check can stop the tap before the spinner or the request starts.
        if (exitIfNoPermission(chatData, fragment, view)) return
        if(!fragment.checkContainerStatus(chatData?.value)) return
    }
    val dialog = fragment.showSpinner(timeoutMs = 1000L)
    changingVote.element = true
    try {
        // If myVote is null, 0L is sent as the vote id.
        fragment.requireClient().deletePollVote(poll.myVote ?: 0L, 29)
        // The spinner ends before the follow-up updates, and finally ends it again on every path.
        dialog.end()
        forceShowResult.emit(false)
        revertChoose(poll, ownerId, actionReceiver, view, fragment, messageId, pollFlow)
    } catch (e: Exception) {
        // Errors with API code 1503 skip the fragment's error handler but are still logged.
        if (!e.isAPIError(1503)) {
            fragment.handleError(e)
        }
        Timber.e(e)
    } finally {
        changingVote.element = false
        dialog.end()
    }
}
