/*
 * Moves the selection between MercuryAttachmentSpan ranges in a TextView and triggers their
 * clicks, falling back to ScrollingMovementMethod scrolling when no span applies. Up/left and
 * down/right go through action, which looks only at spans overlapping the visible lines and
 * selects the nearest one before or after the current selection. Touch DOWN selects the span under
 * the finger, and touch UP posts a click through dispatchSpanClick, which fires because that
 * selection is a range. onTakeFocus places the FROM_BELOW marker span in the text and initialize
 * removes it; action reads it when there is no selection.
 */
package com.zenlevo.mercurystyle.richtext

import android.annotation.SuppressLint
import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenlevo.mercurystyle.R

class MercuryMovementMethod : ScrollingMovementMethod() {
    companion object {
        private const val CLICK = 1
        private const val UP = 2
        private const val DOWN = 3

        // Marks that focus arrived from below, so navigation starts at the end of the text
        private val FROM_BELOW = NoCopySpan.Concrete()

        /**
         * One shared, lazily created instance; the class has no fields, and the FROM_BELOW marker
         * lives in each view's text.
         */
        val instance: MercuryMovementMethod by lazy { createInstance() }

        /**
         * Skips the click only when the selection is a collapsed cursor at the span's start or
         * end, e.g. a cursor at 5 with a span 5..6; a range, no selection (-1) or any other cursor
         * position fires it.
         */
        private fun dispatchSpanClick(s: Spannable, span: MercuryAttachmentSpan, textView: TextView, event: MotionEvent) {
            val selectedStart = Selection.getSelectionStart(s)
            val selectedEnd = Selection.getSelectionEnd(s)

            if (selectedStart != selectedEnd
                || selectedStart == -1
                || (selectedStart != s.getSpanStart(span) && selectedEnd != s.getSpanEnd(span))
            ) {
                // Stores the triggering event on the view so the span's click handler can read it
                // from the tag.
                textView.setTag(R.id.on_touch_event_object, event)
                span.onClickTextView(textView)
            }
        }

        private fun createInstance(): MercuryMovementMethod {
            return MercuryMovementMethod()
        }
    }

    private fun action(what: Int, textView: TextView, spannable: Spannable): Boolean {
        val layout = textView.layout

        // The visible text area in layout coordinates, e.g. scrollY 100, height 500, padding 40
        // gives rows 100..560.
        val padding = textView.totalPaddingTop + textView.totalPaddingBottom
        val areaTop = textView.scrollY
        val areaBottom = areaTop + textView.height - padding

        val lineTop = layout.getLineForVertical(areaTop)
        val lineBottom = layout.getLineForVertical(areaBottom)

        val first = layout.getLineStart(lineTop)
        val last = layout.getLineEnd(lineBottom)

        // Only attachments overlapping the visible lines are candidates for navigation.
        val images = spannable.getSpans(
            first,
            last,
            MercuryAttachmentSpan::class.java
        )

        var selectedStart = Selection.getSelectionStart(spannable)
        var selectedEnd = Selection.getSelectionEnd(spannable)

        // The selection anchor can sit after its focus (UP sets it that way), so order the ends
        // before comparing.
        if (selectedStart > selectedEnd) {
            val temp = selectedStart
            selectedStart = selectedEnd
            selectedEnd = temp
        }

        // With no selection after focus arrived from below, act as if the cursor is at the end, so
        // UP reaches the last visible attachment first.
        if (selectedStart < 0 && spannable.getSpanStart(FROM_BELOW) >= 0) {
            selectedStart = spannable.length
            selectedEnd = spannable.length
        }

        // A selection past the visible text becomes a collapsed cursor at MAX_VALUE; because it is
        // collapsed, UP then takes the span with the largest end and DOWN the one with the
        // smallest start.
        if (selectedStart > last) {
            selectedStart = Integer.MAX_VALUE
            selectedEnd = Integer.MAX_VALUE
        }

        // A selection above the visible text becomes a collapsed -1 cursor, with the same effect
        // as above.
        if (selectedEnd < first) {
            selectedStart = -1
            selectedEnd = -1
        }

        when (what) {
            CLICK -> {
                // A click needs a selected range holding exactly one attachment; even after
                // clicking it returns false, so the key still reaches super.handleMovementKey.
                if (selectedStart == selectedEnd) {
                    return false
                }

                val spans = spannable.getSpans(
                    selectedStart,
                    selectedEnd,
                    MercuryAttachmentSpan::class.java
                )

                if (spans.size != 1) {
                    return false
                }

                spans[0].onClickTextView(textView)

                return false
            }
            UP -> {
                val length = images.size
                var bestStart = -1
                var bestEnd = -1

                for (i in 0 until length) {
                    val end = spannable.getSpanEnd(images[i])

                    // Keeps the span ending last among those ending before the selection end, or
                    // any span if the selection is collapsed. E.g. spans 2..3 and 8..9 with 8..9
                    // selected: only 2..3 qualifies (3 < 9).
                    if ((end < selectedEnd || selectedStart == selectedEnd) && end > bestEnd) {
                        bestStart = spannable.getSpanStart(images[i])
                        bestEnd = end
                    }
                }

                if (bestStart >= 0) {
                    // Anchor at the span end and focus at its start; the swap at the top of this
                    // method normalizes that on the next call.
                    Selection.setSelection(spannable, bestEnd, bestStart)
                    return true
                }
            }
            DOWN -> {
                val length = images.size
                var bestStart = Integer.MAX_VALUE
                var bestEnd = Integer.MAX_VALUE

                for (i in 0 until length) {
                    val start = spannable.getSpanStart(images[i])

                    // Mirror of UP: the span starting first among those starting after the
                    // selection start.
                    if ((start > selectedStart || selectedStart == selectedEnd) && start < bestStart) {
                        bestStart = start
                        bestEnd = spannable.getSpanEnd(images[i])
                    }
                }

                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(spannable, bestStart, bestEnd)
                    return true
                }
            }
        }

        return false
    }

    /**
     * An EditText keeps its cursor; plain TextViews drop the selection.
     */
    private fun removeSelectionIfNotEditText(widget: TextView, text: Spannable) {
        if (widget !is EditText) {
            Selection.removeSelection(text)
        }
    }

    override fun canSelectArbitrarily(): Boolean {
        return true
    }

    /**
     * Down and right both move forward through attachments; up and left both move backward.
     */
    override fun down(widget: TextView, text: Spannable): Boolean {
        if (action(DOWN, widget, text)) {
            return true
        }

        return super.down(widget, text)
    }

    override fun handleMovementKey(widget: TextView, text: Spannable, keyCode: Int, movementMetaState: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    // Only the initial press counts; key repeats and modified keys fall through.
                    if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 && action(CLICK, widget, text)) {
                        return true
                    }
                }
            }
        }

        return super.handleMovementKey(widget, text, keyCode, movementMetaState, event)
    }

    override fun initialize(widget: TextView, text: Spannable) {
        removeSelectionIfNotEditText(widget, text)

        // Clears any marker left from an earlier focus change so it cannot affect navigation in
        // this text.
        text.removeSpan(FROM_BELOW)
    }

    override fun left(widget: TextView, text: Spannable): Boolean {
        if (action(UP, widget, text)) {
            return true
        }

        return super.left(widget, text)
    }

    override fun onTakeFocus(view: TextView, text: Spannable, dir: Int) {
        removeSelectionIfNotEditText(view, text)

        // Backward focus means focus came from the view after this one; the zero-length
        // POINT_POINT span only marks that, and action checks only whether it is present.
        if ((dir and View.FOCUS_BACKWARD) != 0) {
            text.setSpan(FROM_BELOW, 0, 0, Spannable.SPAN_POINT_POINT)
        } else {
            text.removeSpan(FROM_BELOW)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(widget, buffer, event)
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts touch coordinates into layout coordinates by removing padding and adding
            // scroll.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(
                off,
                off,
                MercuryAttachmentSpan::class.java
            )

            if (links.isNotEmpty()) {
                val link = links[0]

                if (action == MotionEvent.ACTION_UP) {
                    // Copies the event because the original may be reused once dispatch returns;
                    // posting runs the click after this touch handling finishes.
                    val eventCopy = MotionEvent.obtain(event)
                    widget.post {
                        dispatchSpanClick(buffer, link, widget, eventCopy)
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Selecting the whole span on DOWN makes the selection a range, so the click
                    // posted on UP passes the check in dispatchSpanClick.
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(link),
                        buffer.getSpanEnd(link)
                    )
                }

                // Touches on an attachment are consumed and never reach scrolling.
                return true
            } else {
                // A touch outside any attachment clears the selection in plain TextViews, then
                // scrolls as usual.
                removeSelectionIfNotEditText(widget, buffer)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    override fun right(widget: TextView, text: Spannable): Boolean {
        if (action(DOWN, widget, text)) {
            return true
        }

        return super.right(widget, text)
    }

    override fun up(widget: TextView, text: Spannable): Boolean {
        if (action(UP, widget, text)) {
            return true
        }

        return super.up(widget, text)
    }
}
