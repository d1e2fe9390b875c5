/*
 * Binds one bottom-sheet option row, copying the held sheet item's title and text colour into the
 * row's title view on each bind.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.BottomSheetOptionItemBinding

class SheetViewHolder(private val binding: BottomSheetOptionItemBinding) :
    ListItemViewHolder<SheetHolder>(binding) {
    override fun onBind(itemHolder: SheetHolder) = binding.run {
        binding.optionTitle.text = itemHolder.sheetItem.title
        binding.optionTitle.setTextColor(itemHolder.sheetItem.textColor)
    }
}
