package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * Pairs a text piece with its blog id, which the cell uses for its URL query.
 */
class RichTextCellHolder(val richTextPiece: RichTextPiece, val blogId: Long): ListItemHolder()
