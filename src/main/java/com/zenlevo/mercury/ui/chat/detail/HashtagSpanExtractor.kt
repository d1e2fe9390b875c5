/*
 * Wraps extractAndApplyHashtagSpan as a function object; invoking it forwards the tag and
 * spannable unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.text.Spannable
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan

private class HashtagSpanExtractor : (String, Spannable) -> Unit {

    override fun invoke(tag: String, spannable: Spannable) {
        extractAndApplyHashtagSpan(tag, spannable)
    }
}
