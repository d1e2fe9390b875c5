/*
 * A block span adapter tied to media; toUploaded returns an adapter for the given uploaded Media.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurystyle.richtext.BlockAttachmentSpanAdapter

interface AttachmentWithMediaSpanAdapter : BlockAttachmentSpanAdapter {
    val editingMediaId: String?

    val editingMedia: EditingMedia?

    fun toUploaded(media: Media): AttachmentWithMediaSpanAdapter
}
