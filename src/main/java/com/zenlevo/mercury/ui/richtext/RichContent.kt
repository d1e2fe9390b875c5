package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter

/**
 * Text content with its rich format and the span adapters of its attachments
 * */
data class RichContent(
        val content:String?,
        val richFormat: RichFormat,
        val attachmentAdapterMap: Map<RichAttachment, AttachmentSpanAdapter>
)
