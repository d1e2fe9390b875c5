/*
 * Declares the span contract that ties a TextView, its inner text and its adapter together, and
 * paints rounded backgrounds behind mention chunk spans. atMentionSpanStyle shifts the canvas into
 * the layout's coordinate space and finds each chunk span's start and end lines. It then fills one
 * rounded rectangle per covered line, trimming each bottom by the line's extra spacing.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.text.NoCopySpan
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.zenlevo.hermes.utils.spToPx

interface MercuryAttachmentSpan : MercuryExportableSpan, NoCopySpan {
    val textView: TextView
    val innerText: String
    val attachmentSpanAdapter : AttachmentSpanAdapter
    fun onClickTextView(widget: View)
}

fun TextView.atMentionSpanStyle(canvas: Canvas?) {
    val borderRadius = 10.0F
    val drawable = GradientDrawable().apply {
        cornerRadius = borderRadius
    }
    val text = text
    // Nothing is drawn without spanned text, a layout or a canvas. The layout is null until the
    // view has been laid out.
    if (text !is Spanned || layout == null || canvas == null) {
        return
    }

    val tx: Float = (totalPaddingLeft).toFloat()
    val ty: Float = (totalPaddingTop).toFloat()
    val layout = layout

    val saveCount = canvas.save()
    // Layout coordinates exclude padding, so translating by the total left and top padding aligns
    // the rectangles with the rendered glyphs.
    canvas.translate(tx, ty)

    try {
        text.getSpans(0, this.text.length, MercuryInlineMentionChunkElementSpan::class.java)?.forEach { span ->
            drawable.setColor(span.backgroundColor)

            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            val startLine = layout.getLineForOffset(spanStart)
            val endLine = layout.getLineForOffset(spanEnd)

            val startHPos = layout.getPrimaryHorizontal(spanStart)
            val endHPos = layout.getPrimaryHorizontal(spanEnd)

            val topPadding = spToPx(2f)

            fun lineTop(line: Int): Float {
                return layout.getLineTop(line).toFloat() + topPadding
            }

            fun lineBottom(line: Int): Float {
                // The top is pushed down by 2 sp, and the bottom drops the extra line spacing
                // except on the last line, so the fill hugs the text.
                return layout.getLineBottom(line).toFloat() - lineSpacingExtra(line)
            }

            //====SINGLE LINE====//
            if (startLine == endLine) {
                // ↗┌──┐↙
                drawable.setBounds(
                    startHPos.toInt(),
                    lineTop(startLine).toInt(),
                    endHPos.toInt(),
                    lineBottom(startLine).toInt()
                )
                drawable.draw(canvas)
            } else {

                //====MULTIPLE LINES====//
                //First line
                // .    . ┌──┐↙
                //.  .   └──┘
                drawable.setBounds(
                    startHPos.toInt(),
                    lineTop(startLine).toInt(),
                    layout.getLineRight(startLine).toInt(),
                    lineBottom(startLine).toInt()
                )
                drawable.draw(canvas)

                // * ┌─────────────┐
                // * └─────────────┘
                for (line in (startLine + 1) until endLine) {
                    drawable.setBounds(
                        layout.getLineLeft(line).toInt(),
                        lineTop(line).toInt(),
                        layout.getLineRight(line).toInt(),
                        lineBottom(line).toInt()
                    )
                    drawable.draw(canvas)
                }

                //Last line
                // -┌──┐    .    .
                //  └──┘   .  .
                drawable.setBounds(
                    layout.getLineLeft(endLine).toInt(),
                    lineTop(endLine).toInt(),
                    endHPos.toInt(),
                    lineBottom(endLine).toInt()
                )
                drawable.draw(canvas)
            }

        }
    } finally {
        // Restoring in finally undoes the translation even if a layout call throws.
        canvas.restoreToCount(saveCount)
    }

}

fun TextView.lineSpacingExtra(lineNumber: Int): Float {
    return if (lineNumber < lineCount - 1) lineSpacingExtra else 0f // The last line gets no extra spacing
}
