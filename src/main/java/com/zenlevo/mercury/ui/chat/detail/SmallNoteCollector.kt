/*
 * Receives small notes from a flow and shows each one in the chatroom fragment, either as a
 * full-screen note or as a small note. Only a small note that showSmallNoteFragment reports as
 * shown leads to a further UI update on the main dispatcher.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.SmallNote
import com.zenlevo.mercury.ui.common.isFullScreenNote
import com.zenlevo.mercury.ui.common.showFullScreenFragment
import com.zenlevo.mercury.ui.common.showSmallNoteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SmallNoteCollector(
    private val fragment: ChatroomFragment
) : FlowCollector<SmallNote> {

    override suspend fun emit(value: SmallNote) {
        Timber.d("⬆️should show small note | chat")

        // Full-screen notes are shown as small notes in direct chats.
        if (value.isFullScreenNote() && fragment.chat?.isDirect != true) {
            fragment.showFullScreenFragment(value, fragment.smallNoteVM, fragment.threadId, fragment.senderId)
        } else {
            if (fragment.showSmallNoteFragment(fragment.smallNoteVM, fragment.chat, value, fragment.senderId)) {
                // Runs SmallNoteUiUpdate on the main thread, since emit may be called from another
                // dispatcher.
                withContext(Dispatchers.Main, SmallNoteUiUpdate(fragment))
            }
        }
    }
}
