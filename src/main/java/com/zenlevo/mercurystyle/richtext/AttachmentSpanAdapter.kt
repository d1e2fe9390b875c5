/*
 * Contract for building an attachment's spannable content in a TextView, with optional no-op
 * removal and click hooks.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.Spannable
import android.view.View
import android.widget.TextView
import com.zenlevo.mercurymodel.TypedAttachment

interface AttachmentSpanAdapter {
    val typedAttachment : TypedAttachment
    fun createContent(textView: TextView): Spannable
    fun onRemoved(view: View) {}
    fun onClickTextView(widget: View) {}
}
