package com.zenlevo.mercury.ui.richtext

/**
 * Bit flags 1, 2 and 4 that can be combined with a bitwise or.
 */
object TextSmartExtract {
    const val URL = 1
    const val HASHTAG = 1.shl(1)
    const val MENTION = 1.shl(2)
}
