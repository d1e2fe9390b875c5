/*
 * One text segment with its rich format, an error-log prefix and optional media.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat

data class RichTextPiece(
    val errorPrefix: String,

    val content: String,
    val richFormat: RichFormat,

    val mediaList: List<Media>? = null,
)
