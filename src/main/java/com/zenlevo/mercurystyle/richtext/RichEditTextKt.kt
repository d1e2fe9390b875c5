/*
 * Reports whether a paragraph style's type is cancelled after a double line break; only
 * unordered_list and quote return true.
 */
package com.zenlevo.mercurystyle.richtext

import com.zenlevo.mercurymodel.MercuryParagraphStyle

fun MercuryParagraphStyle.cancelAfterDoubleLineBreak(): Boolean {
    return when (type) {
        "unordered_list",
        "quote",
        -> true

        else -> false
    }
}
