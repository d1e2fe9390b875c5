/*
 * Defines a span that wraps a list of other spans and takes its width from the first
 * ReplacementSpan in that list.
 */
package com.zenlevo.mercury.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.zenlevo.mercury.ui.common.orZero

class CombinedSpan(val spans: List<Any>) : ReplacementSpan(), EllipsisSafeSpan {

    /**
     * If spans holds no ReplacementSpan, the null result goes through orZero. Font metrics in fm
     * are handed only to that first span.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ) = spans.filterIsInstance<ReplacementSpan>().firstOrNull()?.getSize(
        paint,
        text,
        start,
        end,
        fm
    ).orZero()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
