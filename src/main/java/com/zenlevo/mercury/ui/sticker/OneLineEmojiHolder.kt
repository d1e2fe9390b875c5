/*
 * Carries one list row's data: stickers, width, margin, a slider flag and a click callback that
 * can be set later.
 */
package com.zenlevo.mercury.ui.sticker

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.Sticker

class OneLineEmojiHolder(
    val stickerList: List<Sticker>,
    val width: Int,
    val margin: Int,
    val showSlider: Boolean,
    var onStickerClickListener: ((View, Sticker) -> Unit)? = null,
) : ListItemHolder()
