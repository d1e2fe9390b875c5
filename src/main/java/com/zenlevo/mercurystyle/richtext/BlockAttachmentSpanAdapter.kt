/*
 * Represents a block attachment as a single placeholder character carrying one
 * MercuryBlockAttachmentSpan, which is also registered with the TextView's block-attachment
 * wrapper. Implementers may override the drawable, view and size hooks, which default to an empty
 * shape, null and null.
 */
package com.zenlevo.mercurystyle.richtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

interface BlockAttachmentSpanAdapter : AttachmentSpanAdapter {
    fun getDrawable(context: Context): Drawable = ShapeDrawable()
    fun getView(context: Context, parent : ViewGroup): View? = null
    fun getSize(context: Context) : Size? = null
    override fun createContent(textView: TextView): Spannable {
        val spannableStringBuilder = SpannableStringBuilder()
        // The span covers exactly this one character, 0 to 1, and innerText captures that text for
        // the span.
        spannableStringBuilder.append('\u22a0')
        val innerText = spannableStringBuilder.toString()
        val span = MercuryBlockAttachmentSpan(this, textView, innerText)
        spannableStringBuilder.setSpan(span
                , 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.addBlockAttachmentToWrapper(span)
        return spannableStringBuilder
    }
}
