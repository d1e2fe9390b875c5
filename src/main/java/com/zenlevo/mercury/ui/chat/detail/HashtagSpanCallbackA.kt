/*
 * Wraps extractAndApplyHashtagSpan as a singleton (String, Spannable) -> Unit value, so it can be
 * passed as a callback.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.text.Spannable
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan

/**
 * Forwards to [extractAndApplyHashtagSpan].
 */
internal object HashtagSpanCallbackA : (String, Spannable) -> Unit {
    override fun invoke(
        text: String,
        spannable: Spannable,
    ) = extractAndApplyHashtagSpan(text, spannable)
}
