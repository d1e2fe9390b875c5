package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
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
