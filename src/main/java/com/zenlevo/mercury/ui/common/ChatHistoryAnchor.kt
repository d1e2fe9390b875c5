/*
 * String keys for three chat history sections: voice messages, polls and media.
 */
package com.zenlevo.mercury.ui.common

object ChatHistoryAnchor {
    const val VOICE_MESSAGE = "voice_message"
    const val POLLS = "polls"
    const val MEDIA = "media"
}
