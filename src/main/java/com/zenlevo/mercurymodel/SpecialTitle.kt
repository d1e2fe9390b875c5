/*
 * Groups two named integer constants, 0 and 2.
 */
package com.zenlevo.mercurymodel

object SpecialTitle {
  const val NORMAL = 0
  const val TEAM_CLOVER = 2
}
