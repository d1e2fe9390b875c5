package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread once a small note of the chat has been closed: the chat is reloaded, so
 * what the note changed (a membership, a role, a join) shows.
 */
internal class SmallNoteUiUpdate(
    private val fragment: ChatroomFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.refresh()
    }
}
