package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.model.Chat

/**
 * Deletes the chat's small notes of the given type on the server, then drops them from the
 * cached chat. A chat without notes of that type is left as it is.
 */
suspend fun Fragment.deleteNoteByType(chat: Chat, type: Int) {
    val notes = chat.smallNoteList?.filter { it.type == type }.orEmpty()
    if (notes.isEmpty()) return
    notes.forEach { requireClient().deleteNote(it.noteId) }
    requireObjectPool().update(
        Chat::class,
        chat.copy(smallNoteList = chat.smallNoteList?.filter { it.type != type }),
        false
    )
}
