package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.ui.richtext.TypedAttachmentImpl
import com.zenlevo.mercurymodel.RichFormat

/**
 * Whether the text mentions the user with this uid: one of its inline attachments is a mention
 * of that uid. A text without a format mentions nobody.
 */
fun RichFormat?.mentionedMe(userId: Long): Boolean =
    this?.inlineAttachmentSpans?.any { (it.data as? TypedAttachmentImpl)?.mention?.uid == userId } == true
