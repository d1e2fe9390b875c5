/*
 * Pairs a chat with an int source and an at-mention flag.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.Chat

data class UnreadObject(val source: Int,
                        val chat: Chat,
                        val isAtMention: Boolean = false)
