/*
 * Maps a numeric tab index to one of seven fixed string tab keys.
 */
package com.zenlevo.mercury.db

object ChatTab {
  private const val ALL = "all"
  private const val MANAGED = "managed"
  private const val PRIVATE = "private"
  private const val PARTIES = "parties"
  private const val INVITE = "invite"

  private const val PINNED = "pinned"

  private const val AT_MENTION = "atMention"

  /**
   * Indexes 1 to 6 each pick a specific key, and anything else, such as 0, -1 or 7, falls back to
   * the all key.
   */
  public fun getTab(index: Int): String {
    return when (index) {
      1 -> MANAGED
      2 -> PRIVATE
      3 -> PARTIES
      4 -> INVITE
      5 -> AT_MENTION
      6 -> PINNED
      else -> ALL
    }
  }
}
