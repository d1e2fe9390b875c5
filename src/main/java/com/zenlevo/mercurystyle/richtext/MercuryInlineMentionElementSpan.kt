/*
 * Makes mention text fake-bold both when drawing and when measuring, so measured widths match what
 * is drawn.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class MercuryInlineMentionElementSpan(
    val textSize: Int,
) : MetricAffectingSpan(), MercuryInlineAttachmentElementSpan {
    /**
     * One shared styling step for both paths keeps measuring and drawing in agreement.
     */
    private fun style(tp: TextPaint) {
        tp.apply {
            isFakeBoldText = true
        }
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.let { style(it) }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        style(textPaint)
    }

}
