/*
 * Integer codes for chat message kinds; the values are not consecutive.
 */
package com.zenlevo.mercury.model

object ChatMessageType {
    const val ChatMessageTypeVoiceMessages = 6
    const val ChatMessageTypePolls = 45
    const val ChatMessageTypeMedia = 255
}
