/*
 * Scene keys, as plain string constants, that name where a media item is used.
 */
package com.zenlevo.mercury.ui.common

object MediaScene {
    const val CHAT_COVER = "chat_cover"
    const val CHAT_MESSAGE = "chat_msg"
    const val SR_COVER = "screening_room_cover"
    const val FLAG_CONTENT = "flag_content"
}
