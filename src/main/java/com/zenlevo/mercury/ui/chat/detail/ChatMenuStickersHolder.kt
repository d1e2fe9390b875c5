/*
 * Holds the row data for the sticker strip: the stickers to show and optional tap callbacks, where
 * null means a tap does nothing.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.Sticker

class ChatMenuStickersHolder(val stickers: List<Sticker>) : ListItemHolder() {
    var onStickerClick: ((Sticker, View) -> Unit)? = null
    var onMoreStickerClick: ((View) -> Unit)? = null
}
