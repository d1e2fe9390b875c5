/*
 * Holds a message draft keyed by owner and thread, with optional plain text and optional rich
 * content, both null by default.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent

public data class MessageDraft(
  public val ownerId: Long,
  public val threadId: Long,
  public val type: Int,
  public val content: String? = null,
  public val pettyBourgeoisieContent: PettyBourgeoisieContent? = null,
)
