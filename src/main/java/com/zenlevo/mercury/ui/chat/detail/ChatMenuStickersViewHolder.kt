/*
 * Fills the menu's sticker strip. Each sticker is loaded into the ImageView at its own child
 * index, and that view and the more button forward taps to the holder's callbacks.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.widget.ImageView
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ChatMenuStickersBinding
import com.zenlevo.mercury.ui.common.view.loadStickerS

class ChatMenuStickersViewHolder(private val binding: ChatMenuStickersBinding) : ListItemViewHolder<ChatMenuStickersHolder>(binding) {
    override fun onBind(itemHolder: ChatMenuStickersHolder) {
        itemHolder.stickers.forEachIndexed { index, sticker ->
            val stickerView = binding.stickers.getChildAt(index) as ImageView
            stickerView.loadStickerS(sticker.media)
            stickerView.setOnClickListener {
                // The callback is read when the tap happens, so assigning it after bind still
                // takes effect.
                itemHolder.onStickerClick?.invoke(sticker, it)
            }
        }
        binding.stickerMore.setOnClickListener {
            itemHolder.onMoreStickerClick?.invoke(it)
        }
    }
}
