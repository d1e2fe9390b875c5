package com.zenlevo.mercury.ui.chat.detail

/**
 * Only stickerId is required; stickerUid and messageId default to null.
 */
data class MessageReactionBody(
    val stickerId: Long,
    val stickerUid: Long? = null,
    val messageId: Long? = null,
)
