/*
 * Binds a CommonTextHolder into a text cell, setting its text and, when a minimum height is given,
 * converting it from dip to pixels.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.CellCommonTextBinding

class CommonTextViewHolder(val binding: CellCommonTextBinding): ListItemViewHolder<CommonTextHolder>(binding) {
    override fun onBind(itemHolder: CommonTextHolder) {
        binding.textView.text = itemHolder.text
        // A null minHeight leaves the view's existing minimum height unchanged.
        itemHolder.minHeight?.let {
            binding.textView.minHeight = binding.root.dipToPx(it)
        }
    }
}
