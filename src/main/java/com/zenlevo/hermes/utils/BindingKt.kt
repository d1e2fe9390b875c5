/*
 * Data binding adapter that sets the built string as text and visibility.
 */
package com.zenlevo.hermes.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:stringBuilder")
fun TextView.binding_setStringBuilder(stringBuilder : BindingStringBuilder?) {
    val string = stringBuilder?.buildString(context)
    text = string
    // Passes false for null, empty or whitespace-only strings such as "  ".
    setVisibleOrGone(string != null && string.isNotBlank())
}
