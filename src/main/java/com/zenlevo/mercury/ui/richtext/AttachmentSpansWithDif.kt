/*
 * Pairs a rich span with a mutable integer offset that starts at zero.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercurymodel.RichSpan
import com.zenlevo.mercurymodel.TypedAttachment

data class AttachmentSpansWithDif(
    val span: RichSpan<TypedAttachment>, var dif: Int = 0
)
