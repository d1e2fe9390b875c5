/*
 * Encodes booleans as 1 or 2; decoding maps anything but 1, null included, to false.
 */
package com.zenlevo.mercurymodel

object YesOrNo {
    const val YES = 1
    const val NO = 2

    fun toBoolean(yesOrNo: Int?): Boolean {
        return yesOrNo == YES
    }

    fun from(b: Boolean): Int {
        return if (b) YES else NO
    }
}
