/*
 * Exposes the shared inline attachment span builder as a singleton function object, usable
 * wherever a (TypedAttachment, String?) -> AttachmentSpanAdapter value is expected.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.richtext.inlineAttachmentSpanAdapterBuilder
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter

/**
 * Forwards to [inlineAttachmentSpanAdapterBuilder].
 */
internal object AttachmentSpanAdapterBuilderB : (TypedAttachment, String?) -> AttachmentSpanAdapter {
    /**
     * A null text is handed through unchanged; the builder decides how to treat it.
     */
    override fun invoke(
        attachment: TypedAttachment,
        text: String?,
    ) = inlineAttachmentSpanAdapterBuilder(attachment, text)
}
