/*
 * Marks the small note for this sender and thread as deleted, through the chat thread DAO of the
 * fragment's database.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.common.requireDatabase
import kotlinx.coroutines.CoroutineScope

internal class SetupContentUiAction(
    private val fragment: ChatroomFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.requireDatabase().chatThreadDao().markSmallNoteDeleted(fragment.senderId, fragment.threadId)
    }
}
