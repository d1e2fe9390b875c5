/*
 * Holds string extensions: clickable link spans, truncation, grapheme counting, query appending,
 * case-insensitive comparison and zero-width trimming.
 */
package com.zenlevo.hermes.utils

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import text.grapheme.GraphemeBreaker

val ZERO_WIDTH_CHAR = "\u200B"
const val JOINER = 8205

inline fun SpannableString.setLinkSpan(
    text: String,
    hideUnderLine: Boolean = true,
    color: Int? = null,
    crossinline action: (View) -> Unit
) {
    // Only the first occurrence gets the span. If the text is absent, nothing is set.
    val start = indexOf(text)
    if (start >= 0) {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = action(widget)
                override fun updateDrawState(ds: TextPaint) {
                    if (color != null) {
                        ds.linkColor = color
                    }
                    if (hideUnderLine) {
                        // With the underline hidden, the text is painted in the link color, which
                        // is overridden first when color is given.
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    } else {
                        super.updateDrawState(ds)
                    }
                }
            }, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun String.truncate(limit: Int): String {
    // For example, "abcdef".truncate(3) gives "abc…", which is limit plus one in length.
    return if (length > limit) substring(0, limit) + "…" else this
}

val String?.countOfCharacters: Int
    get() {
        this ?: return 0
        val breaker = GraphemeBreaker()
        // The result is the number of clusters the breaker finds, not the number of UTF-16 units.
        breaker.breakClusters(this.length, this)
        return breaker.clusters.size
    }

fun String.appendQuery(key: String, value: String?): String {
    // A null value leaves the URI string unchanged.
    value ?: return this
    return Uri.parse(this).buildUpon().appendQueryParameter(key, value)
        .build().toString()
}

/**
 * Compares ignoring case. Two nulls are equal.
 */
fun String?.ciEquals(other: String?) = equals(other, true)

fun String.strongTrim(): String {
    // Removes zero-width spaces anywhere in the string, then trims surrounding whitespace.
    return replace(ZERO_WIDTH_CHAR, "").trim()
}
