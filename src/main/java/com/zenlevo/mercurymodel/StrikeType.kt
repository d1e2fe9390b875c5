/*
 * Holds three integer constants for strike types, numbered 0 to 2.
 */
package com.zenlevo.mercurymodel

object StrikeType {

    const val NORMAL = 0

    const val MUTE = 1

    const val WARNING_WITHOUT_MUTE = 2
}
