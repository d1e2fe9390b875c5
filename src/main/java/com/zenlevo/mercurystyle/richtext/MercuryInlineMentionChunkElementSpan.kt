/*
 * Carries only a background color, by default one parsed from a fixed string.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Color

class MercuryInlineMentionChunkElementSpan(
    val backgroundColor: Int = Color.parseColor("#33000000")
) : MercuryInlineAttachmentElementSpan
