package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.SmallNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Note types this version can show: 7 and 9 are invitations into the container, 100 is the
 * take-over note the app raises itself for a container left without a manager.
 */
private val LEGAL_SMALL_NOTE_TYPES = setOf(7, 9, 100)

/**
 * False for a type this version does not know; the screen then asks for an update instead.
 */
fun SmallNote.isLegalSmallNote(): Boolean = type in LEGAL_SMALL_NOTE_TYPES

/**
 * The note as shown for a chat: an invitation offers join and decline, the take-over note only
 * closes. Null without a note.
 */
fun NavFragment.buildSmallNoteUIHolder(chat: Chat, smallNote: SmallNote?): SmallNoteUIHolder? {
    smallNote ?: return null
    val invitation = smallNote.type == 7 || smallNote.type == 9
    return SmallNoteUIHolder(
        objectId = chat.threadId,
        title = chat.title,
        time = smallNote.createdTime,
        userInfo = smallNote.inviter,
        invitedText = chat.title,
        containerType = 1,
        smallNoteId = smallNote.noteId,
        smallNote = smallNote,
        greenButtonAction = if (invitation) {
            WorkerAction(getString(R.string.join)) {
                requireClient().acceptInvitation(chat.threadId)
                true
            }
        } else {
            WorkerAction(getString(R.string.ok)) { true }
        },
        redButtonAction = if (invitation) {
            WorkerAction(getString(R.string.decline_invite, chat.title.orEmpty())) {
                declineChatAndRemove(this, chat, chat.threadId)
                true
            }
        } else null,
    )
}

/**
 * The note as shown for a circle: an invitation offers decline, which leaves the circle's
 * members; any note can be closed. Null without a note.
 */
fun NavFragment.buildSmallNoteUIHolder(circle: Circle, smallNote: SmallNote?): SmallNoteUIHolder? {
    smallNote ?: return null
    val invitation = smallNote.type == 7 || smallNote.type == 9
    return SmallNoteUIHolder(
        objectId = circle.circleId,
        title = circle.name,
        time = smallNote.createdTime,
        userInfo = smallNote.inviter,
        invitedText = circle.name,
        containerType = 5,
        smallNoteId = smallNote.noteId,
        smallNote = smallNote,
        greenButtonAction = WorkerAction(getString(R.string.ok)) { true },
        redButtonAction = if (invitation) {
            WorkerAction(getString(R.string.decline_invite, circle.name.orEmpty())) {
                requireClient().declineCircleJoinInvite(circle.circleId)
                true
            }
        } else null,
    )
}

/**
 * Deletes the note on the server; for a chat (container type 1) the thread's row stops showing
 * it as the latest entry.
 */
suspend fun Fragment.deleteNote(smallNote: SmallNote, containerType: Int) {
    requireClient().deleteNote(smallNote.noteId)
    if (containerType == 1) {
        val ownerId = requireLoggedInUserId()
        val db = requireDatabase()
        withContext(Dispatchers.IO) {
            db.chatThreadDao().markSmallNoteDeleted(ownerId, smallNote.objectId)
        }
    }
}

/**
 * Takes the note screen off its parent.
 */
fun Fragment.hideSmallNotes() {
    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}
