package com.zenlevo.mercury.ui.chat.detail

/**
 * What the new-message button of the chat room's list does when tapped: nothing but hide, tell the
 * sender the messages were viewed, or scroll to the newest message.
 */
enum class NewMsgBtnStatus {
    HIDE,
    TAP_TO_CHAT,
    TAP_TO_BOTTOM,
}
