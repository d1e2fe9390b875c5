/*
 * Callback for a view reporting a chosen sticker, returning a Boolean.
 */
package com.zenlevo.mercury.ui.user.list

import android.view.View
import com.zenlevo.mercurymodel.Sticker

interface StickerSelectActionReceiver {
    fun onStickerSelected(sender: View?, sticker: Sticker): Boolean
}
