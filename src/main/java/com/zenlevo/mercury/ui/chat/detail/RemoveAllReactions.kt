/*
 * Removes every user's reaction with this sticker on this message from the database through
 * rtmVMStore.
 */
package com.zenlevo.mercury.ui.chat.detail

internal suspend fun removeAllReactions(
    fragment: CommonReactionDetailFragment
) {
    with(fragment.rtmVMStore) {
        removeReactionAllUsersInDB(
            fragment.safeArgs.messageId,
            fragment.safeArgs.stickerId
        )
    }
}
