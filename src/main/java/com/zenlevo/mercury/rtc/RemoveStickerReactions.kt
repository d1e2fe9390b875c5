/*
 * Removes a sticker reaction from the parent message: for one user when that sticker uid passes
 * exist, otherwise for all users.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercurymodel.exist

suspend fun RtmViewModelStore.removeStickerReactions(
    message: RtmMessage,
    stickerId: Long?,
) {
    if (message.extensions?.stickerUid != null &&
        exist(
            message.extensions?.stickerUid!!,
        )
    ) {
        // A missing parentId becomes 0 in both branches.
        removeReactionInDB(
            message.parentId?.toLong() ?: 0,
            message.extensions?.stickerUid!!,
            stickerId,
        )
    } else {
        removeReactionAllUsersInDB(message.parentId?.toLong() ?: 0, stickerId)
    }
}
