/*
 * A TextView that makes clickable spans respond to touch and attaches object and chat identifiers
 * to each click. Down and up touches that land on a span are consumed, but only the up touch runs
 * the click handler, which receives the query map filled by setUrlQuery. Touches off a span, and
 * all other actions, get the normal TextView handling.
 */
package com.zenlevo.mercury.ui.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class MercuryPreviewTextView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val text = text
        var spannable: Spanned? = null
        if (text is Spanned) spannable = text as Spanned
        // The down touch on a span must also return true, or the view would not receive the
        // matching up touch.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) && spannable != null) {
            val span = getClickableSpans(this, spannable, event).firstOrNull()
            if (span != null) {
                if (action == MotionEvent.ACTION_UP) {
                    handleClickedSpan(this, span, queryMap)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * This is an empty override, so the text never scrolls inside the view.
     */
    override fun scrollTo(x: Int, y: Int) {}


    private val queryMap: MutableMap<String, String> = mutableMapOf()
    /**
     * The keys are overwritten on each call, and threadId defaults to 0 when no chat applies.
     */
    fun setUrlQuery(objectId: String, objectType: String, threadId: Long = 0) {
        queryMap["oid"] = objectId
        queryMap["otype"] = objectType
        queryMap["chatid"] = threadId.toString()
    }


}
