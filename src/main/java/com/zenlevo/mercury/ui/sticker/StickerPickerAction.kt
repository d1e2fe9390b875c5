/*
 * Callbacks a host implements to receive a picked sticker or an action-button tap.
 */
package com.zenlevo.mercury.ui.sticker

import android.view.View
import com.zenlevo.mercurymodel.Sticker

interface StickerPickerAction {
    fun onSelectedSticker(sender: View, sticker: Sticker)
    fun onClickActionButton(sender: View)
}
