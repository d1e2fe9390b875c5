/*
 * Carries only an owner id, which defaults to zero when omitted.
 */
package com.zenlevo.mercury.db

data class ChatMessage(val ownerId: Long = 0)
