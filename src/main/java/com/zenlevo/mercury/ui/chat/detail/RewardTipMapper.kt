/*
 * Turns a combined event of chat, paging load states and an optional local message into a
 * (character, message) pair and pushes it into the mediator LiveData, but only after the refresh
 * load has settled.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MediatorLiveData
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class RewardTipMapper(
    private val target: MediatorLiveData<Pair<Any, Message>>,
    private val fragment: ChatroomFragment
) {
    operator fun invoke(event: Triple<Chat?, CombinedLoadStates?, Message?>) {
        val (chat, status, message) = event
        // The chain yields null when the chat or its character is missing, the load states are
        // null, or refresh is still Loading or in Error.
        val chatItem = chat?.character?.takeIf {
                status != null && status.refresh is LoadState.NotLoading
            }?.let { character ->
                val remoteMessage = when (val latestMessage = chat?.latestMessage) {
                    null -> null
                    else -> Message.buildRemoteMessage(
                        fragment.requireLoggedInUserId(),
                        latestMessage
                    )
                }
                // A local message wins over one built from the chat's latest message. If neither
                // exists, nothing is emitted.
                val chatMessage = message ?: remoteMessage
                when {
                    chatMessage == null -> null
                    else -> Pair(character, chatMessage)
                }
            }
        // A null result leaves the last value in place instead of clearing it. setValue must run
        // on the main thread.
        if (chatItem != null) {
            target.setValue(chatItem)
        }
    }
}
