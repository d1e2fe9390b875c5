/*
 * A rich attachment that refers to media by a numeric ref id and an editing id.
 */
package com.zenlevo.mercury.ui.richtext

interface AttachmentWithMedia : RichAttachment {
    val editingMediaId: String?

    val mediaRefId: Long
}
