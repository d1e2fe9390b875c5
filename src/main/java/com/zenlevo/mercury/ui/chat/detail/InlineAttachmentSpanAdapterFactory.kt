/*
 * Exposes inlineAttachmentSpanAdapterBuilder as a function object that builds an
 * AttachmentSpanAdapter from an attachment and an optional source string.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.richtext.inlineAttachmentSpanAdapterBuilder
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter

private class InlineAttachmentSpanAdapterFactory : (TypedAttachment, String?) -> AttachmentSpanAdapter {

    /**
     * A null from is passed through unchanged.
     */
    override fun invoke(
        attachedFile: TypedAttachment,
        from: String?
    ): AttachmentSpanAdapter = inlineAttachmentSpanAdapterBuilder(attachedFile, from)
}
