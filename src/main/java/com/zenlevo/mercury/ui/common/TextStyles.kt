package com.zenlevo.mercury.ui.common

import android.graphics.Typeface
import android.widget.TextView

/** Switches the text between the bold and the normal style of its current typeface. */
fun TextView.boldStyle(bold: Boolean) {
    typeface = Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
