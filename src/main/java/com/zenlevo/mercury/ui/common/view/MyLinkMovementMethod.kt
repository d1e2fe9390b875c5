/*
 * Acts on the first span under the finger. On press it selects that span's range, and on release
 * it calls handleClickedSpan with the MercuryTextView's queryMap, or null for other views. A touch
 * that hits no span clears the selection and returns false; moves and other actions are not
 * handled.
 */
package com.zenlevo.mercury.ui.common.view

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

object MyLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val spans = getClickableSpans(widget, buffer, event)
            if (spans.isNotEmpty()) {
                val span = spans.first()
                if (action == MotionEvent.ACTION_DOWN) {
                    val targetSdkVersion = widget.context.applicationInfo.targetSdkVersion
                    Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span))
                } else {
                    handleClickedSpan(widget, span, (widget as? MercuryTextView)?.queryMap)
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return false
    }
}
