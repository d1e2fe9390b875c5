/*
 * Keeps a poll panel's option list in step with a changing poll by starting a coroutine in the
 * receiver scope. That coroutine calls updateItems with every poll value the StateFlow emits. Each
 * call gets that value along with the flow itself and all of the panel's display settings.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun CoroutineScope.collectPollUpdates(
    poll: MutableStateFlow<Poll>,
    loggedInUser: LiveData<User>,
    adapter: PollOptionAdapter,
    showVotedUsers: Boolean,
    showingResult: Flow<Boolean>,
    isMessage: Boolean,
    actionReceiver: PollPanelActionReceiver,
    messageId: Long?,
    isBackgroundLight: Boolean,
    forceShowResult: MutableStateFlow<Boolean>,
    safeTheme: BubbleTheme
) {
    // The collection runs until the receiver scope is cancelled, because collecting a StateFlow
    // never completes on its own.
    launch {
        // StateFlow sends its current value at once and conflates fast updates, so intermediate
        // poll values may be skipped.
        poll.collect { pollValue ->
            updateItems(
                loggedInUser,
                adapter,
                showVotedUsers,
                poll,
                showingResult,
                isMessage,
                actionReceiver,
                messageId,
                isBackgroundLight,
                forceShowResult,
                safeTheme,
                pollValue
            )
        }
    }
}
