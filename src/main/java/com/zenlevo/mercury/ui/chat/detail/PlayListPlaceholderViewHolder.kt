/*
 * View holder for placeholder rows; binding does nothing, so the row shows its layout exactly as
 * inflated.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.PlayListPlaceholderItemBinding

class PlayListPlaceholderViewHolder(val binding: PlayListPlaceholderItemBinding) :
    ListItemViewHolder<PlayListPlaceholderItemHolder>(binding) {

    override fun onBind(itemHolder: PlayListPlaceholderItemHolder) {
    }

}
