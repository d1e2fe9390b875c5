/*
 * Places the views of block attachment spans over the text of a rich text widget child. The first
 * RichTextView or RichEditText child sets the group's measured size. Every other child is measured
 * inside the widget's padding and margins. During layout, each of those children is put at the
 * start of the line that holds its span. setAttachment records each span's view in a shared map
 * and adds the view, and onLayout removes any child whose span is missing, has left the text, or
 * now returns another view.
 */
package com.zenlevo.mercurystyle.richtext

import timber.log.Timber

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children

class RichTextBlockAttachmentGroupWrapper: ViewGroup {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int): super(context, attrs, style)

    /**
     * Maps each attachment child to the span that supplies it, and onLayout reads it to find where
     * the child goes.
     */
    private val viewMap = mutableMapOf<View, MercuryBlockAttachmentSpan>()

    private fun isRichTextWidget(v: View): Boolean {
        return (v is RichTextView) or (v is RichEditText)
    }

    /**
     * Default params are MarginLayoutParams, so views added by setAttachment without params still
     * pass the MarginLayoutParams casts in onMeasure and onLayout.
     */
    public override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    public override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no RichTextView or RichEditText child, the group takes the default size and no
        // child is measured. The first such child found is the widget.
        val widget = (children.firstOrNull { isRichTextWidget(it) }
            ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)) as TextView
        val lp = widget.layoutParams as MarginLayoutParams
        measureChildWithMargins(widget, widthMeasureSpec, 0, heightMeasureSpec, 0)

        // Space taken by the widget's padding and margins. For example, padding 8+8 and margins
        // 4+4 give offsetX 24, which attachment children cannot use.
        val offsetX = widget.paddingLeft + widget.paddingRight +
                      lp.leftMargin + lp.rightMargin
        val offsetY = widget.paddingTop + widget.paddingBottom +
                      lp.topMargin + lp.bottomMargin

        // The group's own size is the widget plus its margins only, and attachment children never
        // enlarge it.
        var widthMax = widget.measuredWidth + lp.leftMargin + lp.rightMargin
        var heightMax = widget.measuredHeight + lp.topMargin + lp.bottomMargin

        children.forEach {
            if (!isRichTextWidget(it)) {
                measureChildWithMargins(it, widthMeasureSpec, offsetX, heightMeasureSpec, offsetY)
            }
        }

        setMeasuredDimension(widthMax, heightMax)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With no widget child, no child is laid out.
        val widget = (children.firstOrNull { isRichTextWidget(it) } ?: return) as TextView
        val lp = widget.layoutParams as MarginLayoutParams

        val widgetLeft = paddingLeft + lp.leftMargin
        val widgetTop = paddingTop + lp.topMargin
        val widgetRight = widgetLeft + widget.measuredWidth
        val widgetBottom = widgetTop + widget.measuredHeight

        widget.layout(widgetLeft, widgetTop, widgetRight, widgetBottom)

        val (widgetContentLeft, widgetContentTop) =
            widgetLeft + widget.paddingLeft to widgetTop + widget.paddingTop

        // Without Spannable text no span position can be read, so attachment children are neither
        // placed nor removed.
        if (!(widget.text is Spannable)) {
            return
        }

        val text = widget.text as Spannable

        // A copy of the children is iterated because removeView may run inside the loop.
        children.toList().forEach {
            if (isRichTextWidget(it)) {
                return@forEach
            }

            val cLp = it.layoutParams as MarginLayoutParams
            val span = viewMap[it]
            if (span == null) {
                removeView(it)
                return@forEach
            }

            val childWidth = it.measuredWidth + cLp.leftMargin + cLp.rightMargin
            val childHeight = it.measuredHeight + cLp.topMargin + cLp.bottomMargin

            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            // The child is placed only if its span is still in the text and still returns this
            // same view.
            if (spanStart != -1 && spanEnd != -1 && span.getView(this) == it) {
                val line = widget.layout.getLineForOffset(spanStart)

                // Don't know why, when in ALIGN_CENTER mode, getLineLeft includes padding (getParagraphLeft)
                val paddingLeftFactor = if (widget.layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 0.0f else 1.0f

                val paragraphLeft = widget.layout.getParagraphLeft(line)
                val left = widget.layout.getLineLeft(line) + paragraphLeft * paddingLeftFactor
                val lineTop = widget.layout.getLineTop(line)

                // The line's width and its height down to the baseline are the space the
                // attachment should fill. For example, lineTop 40 and baseline 72 give a height of
                // 32.
                val lineRight = widget.layout.getLineMax(line).toInt()
                val lineBottom = widget.layout.getLineBaseline(line)

                val paragraphRight = lineRight - paragraphLeft
                val paragraphBottom = lineBottom - lineTop
                if ((childWidth != paragraphRight) or (childHeight != paragraphBottom)) {
                    // Setting the span again with its own range and flags leaves the text
                    // unchanged but reports a span change whenever the child's size differs from
                    // the line's.
                    text.setSpan(span, spanStart, spanEnd, text.getSpanFlags(span))
                    Timber.d("editor view: request layout, $childWidth, $childHeight, $paragraphRight, $paragraphBottom")
                }

                // Since childWidth includes both margins, taking away the right margin keeps the
                // laid-out width at measuredWidth. For example, a base of 20, margins of 5 and
                // width 100 give 25 to 125.
                val childLeft = widgetContentLeft + left.toInt() + cLp.leftMargin
                val childTop = widgetContentTop + lineTop + cLp.topMargin
                val childRight = widgetContentLeft + left.toInt() + childWidth - cLp.rightMargin
                val childBottom = widgetContentTop + lineTop + childHeight - cLp.bottomMargin
                it.layout(childLeft, childTop, childRight, childBottom)
            } else {
                viewMap.remove(it)
                removeView(it)
            }
        }
    }

    fun setAttachment(span: MercuryBlockAttachmentSpan) {
        // A span that returns no view is ignored. A known view only has its span replaced, so it
        // is never added twice.
        val v = span.getView(this) ?: return
        val isChild = isRichTextWidget(v)
        if (viewMap.containsKey(v)) {
            viewMap[v] = span
        } else {
            viewMap[v] = span
            addView(v)
        }
    }
}
