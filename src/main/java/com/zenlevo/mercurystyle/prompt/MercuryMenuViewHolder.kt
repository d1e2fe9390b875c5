/*
 * Binds a menu entry holder into the inflated popup item layout, setting the title text and
 * tinting it with the holder's color.
 */
package com.zenlevo.mercurystyle.prompt

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.databinding.PopupMenuItemBinding

class MercuryMenuViewHolder(val binding : PopupMenuItemBinding) : ListItemViewHolder<MercuryMenuItemHolder>(binding) {
    override fun onBind(itemHolder: MercuryMenuItemHolder) {
        binding.menuTitle.text = itemHolder.title
        binding.menuTitle.setTextColor(itemHolder.color)
    }
}
