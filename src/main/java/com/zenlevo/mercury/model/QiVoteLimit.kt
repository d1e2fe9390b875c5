/*
 * Holds two fixed vote limits: a daily Long and a continual Int.
 */
package com.zenlevo.mercury.model

object QiVoteLimit {
  val MAX_LIMIT_PER_DAY = 10L
  val MAX_LIMIT_CONTINUAL = 5
}
