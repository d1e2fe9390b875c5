/*
 * Clears a message's stored reaction relations and recent reaction stickers.
 */
package com.zenlevo.mercury.ui.app

suspend fun TheApplication.clearReactionData(messageId:Long){
    database.reactionDao().clearRelations(messageId)
    database.reactionStickerDao().clearRecentStickers(messageId)
}
