package com.zenlevo.mercurystyle.richtext

import android.text.NoCopySpan
import android.view.View
import android.widget.TextView

/**
 * NoCopySpan keeps these spans out of copies of the text, since each one holds its TextView.
 */
interface MercuryAttachmentSpan : MercuryExportableSpan, NoCopySpan {
    val textView: TextView
    val innerText: String
    val attachmentSpanAdapter : AttachmentSpanAdapter
    fun onClickTextView(widget: View)
}
