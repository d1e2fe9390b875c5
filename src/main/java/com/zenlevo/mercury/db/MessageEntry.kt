/*
 * Bundles a stored message with its optional reply and its reactions, and exposes the message's
 * id, type and uid directly.
 */
package com.zenlevo.mercury.db

public data class MessageEntry(
  public val message: Message,
  public val replyMessage: ReplyMessage?,
  public val reactions: List<Reaction>,
) {
  public val messageId: Long
    get() = message.messageId

  public val type: Int
    get() = message.type

  public val uid: Long
    get() = message.uid
}
