package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.SmallNote
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Drops the small note of a thread from the chat list of the signed-in user.
 */
suspend fun Fragment.clearSmallNote(threadId: Long) {
    val ownerId = requireLoggedInUserId()
    withContext(Dispatchers.IO) {
        requireDatabase().chatThreadDao().markSmallNoteDeleted(ownerId, threadId)
    }
}

/**
 * Invite notes (types 7 and 9) take the whole screen; the other notes sit in the chat's note frame.
 */
fun SmallNote.isFullScreenNote(): Boolean = type == 7 || type == 9

/**
 * Shows an invite note of a chat over the whole chat screen (its foreground layer) and suspends
 * until the note is closed. A note meant for someone else is not shown.
 */
suspend fun Fragment.showFullScreenFragment(note: SmallNote, vm: SmallNoteViewModel, threadId: Long, senderId: Long) {
    if (note.targetUid != senderId) return
    showNoteFragment(R.id.foreground, vm, threadId, note)
}

/**
 * Shows a note of the chat in its small-note frame and suspends until the note is closed; true
 * then. Nothing is shown, and false comes back, without a chat, for a note meant for someone else,
 * or for a note shown before.
 */
suspend fun Fragment.showSmallNoteFragment(vm: SmallNoteViewModel, chat: Chat?, note: SmallNote, senderId: Long): Boolean {
    if (chat == null || note.targetUid != senderId || note.noteId in vm.ids) return false
    vm.ids.add(note.noteId)
    return showNoteFragment(R.id.small_note_frame, vm, chat.threadId, note)
}

// The note's fragment completes the view model's task when it closes.
private suspend fun Fragment.showNoteFragment(containerId: Int, vm: SmallNoteViewModel, threadId: Long, note: SmallNote): Boolean {
    val task = CompletableDeferred<Boolean>()
    vm.updateTask(task)
    childFragmentManager.commit {
        add(containerId, BottomActionFragment::class.java,
            BottomActionFragmentArgs(threadId, Container.TYPE_CHAT, note).toBundle())
    }
    return task.await()
}
