package com.zenlevo.mercury.ui.common

import android.text.TextUtils
import android.widget.TextView

/**
 * Sets [text] cut to [maxWidth] pixels in this view's paint, with an ellipsis at the end where it
 * does not fit. Null shows as empty.
 */
fun TextView.ellipseText(text: String?, maxWidth: Float) {
    this.text = TextUtils.ellipsize(text.orEmpty(), paint, maxWidth, TextUtils.TruncateAt.END)
}
