/*
 * An InputFilter that caps the text at max characters. It cuts or rejects input that would go past
 * the cap and calls onReachMaxLength(max) whenever it does.
 */
package com.zenlevo.hermes.utils

import android.text.InputFilter
import android.text.Spanned

class TextLengthFilter(
    val max: Int,
    val onReachMaxLength: (Int) -> Unit
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // This is the room left once the replaced range is removed. For example, max 10, 8 chars,
        // replacing 2 gives keep 4.
        val keep = max - (dest.length - (dend - dstart))
        // Returning an empty string rejects the whole insertion.
        var result: CharSequence? = ""
        when {
            keep <= 0 -> {
                onReachMaxLength(max)
            }
            keep >= end - start -> {
                // Returning null tells the framework to accept the source unchanged.
                result = null // Keep original value
            }
            else -> {
                var i = start + keep
                // Do not split a surrogate pair
                if (Character.isHighSurrogate(source[i - 1])) {
                    // If stepping back before a high surrogate leaves nothing, the insertion is
                    // rejected.
                    if (--i == start) {
                        onReachMaxLength(max)
                        return ""
                    }
                }
                onReachMaxLength(max)
                result = source.subSequence(start, i)
            }
        }
        return result
    }
}
