/*
 * Request body with an optional audio auto-play setting for a chat.
 */
package com.zenlevo.mercury.model

class UpdateChat(
    val disableAutoPlayAudio: Boolean? = null
)
