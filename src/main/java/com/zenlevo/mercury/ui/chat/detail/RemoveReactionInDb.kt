/*
 * Deletes one reactor's stored reaction for this message and sticker.
 */
package com.zenlevo.mercury.ui.chat.detail

suspend fun CommonReactionDetailFragment.removeReactionInDb(itemHolder: CommonReactorHolder) {
    rtmVMStore.removeReactionInDB(safeArgs.messageId, itemHolder.userId, safeArgs.stickerId)
}
