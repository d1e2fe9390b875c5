/*
 * Reduces a string to a single capped display line.
 */
package com.zenlevo.mercury.model

import com.zenlevo.hermes.utils.truncate
import java.util.regex.Pattern

fun String.oneLineCleanText(): String {
    // The '⊠' character becomes a space first, so the whitespace collapse below absorbs it.
    var replacedText = this.replace('⊠', ' ')
    // Each whitespace run, including newlines, becomes one space, so "a\n\n b" gives "a b".
    replacedText = Pattern.compile("\\s+").matcher(replacedText).replaceAll(" ")
    return replacedText.truncate(1000).trim()
}
