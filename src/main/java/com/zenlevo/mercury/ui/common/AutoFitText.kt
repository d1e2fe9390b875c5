package com.zenlevo.mercury.ui.common

import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

/**
 * Sets the largest whole text size from maxSp down to minSp at which the text, wrapped to the
 * given width, fits the given height (both in pixels, padding included). At minSp the text is
 * set even if it still overflows.
 */
fun TextView.autoFitText(maxSp: Int, minSp: Int, width: Int, height: Int) {
    val contentWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
    val contentHeight = height - paddingTop - paddingBottom
    val measurePaint = TextPaint(paint)
    val content = text ?: ""
    var size = maxSp
    while (size > minSp) {
        measurePaint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), resources.displayMetrics)
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, measurePaint, contentWidth)
            .setIncludePad(includeFontPadding)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
        if (layout.height <= contentHeight) break
        size--
    }
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
}
