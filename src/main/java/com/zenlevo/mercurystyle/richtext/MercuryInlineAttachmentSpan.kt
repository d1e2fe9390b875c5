/*
 * Holds an inline adapter, its text view and its inner text, and passes clicks to the adapter. It
 * does no drawing or measuring itself.
 */
package com.zenlevo.mercurystyle.richtext

import android.view.View
import android.widget.TextView

class MercuryInlineAttachmentSpan(
    override val attachmentSpanAdapter: InlineAttachmentSpanAdapter,
    override val textView: TextView,
    override val innerText: String,
) : MercuryAttachmentSpan, MercuryInlineAttachmentAffectingSpan {
    override fun onClickTextView(widget: View) {
        attachmentSpanAdapter.onClickTextView(widget)
    }
}
