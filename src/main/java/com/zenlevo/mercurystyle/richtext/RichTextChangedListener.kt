/*
 * Single-method callback that is handed the changed Editable and can be written as a lambda.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.Editable

fun interface RichTextChangedListener {
    fun onRichTextChanged(text: Editable)
}
