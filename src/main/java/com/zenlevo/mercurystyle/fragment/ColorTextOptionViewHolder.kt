/*
 * Binds ColorTextOptionHolder items to their generated binding. onBind sets nothing, so no item
 * data reaches the views through this class.
 */
package com.zenlevo.mercurystyle.fragment

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.databinding.ColorTextOptionViewBinding

class ColorTextOptionViewHolder(val binding: ColorTextOptionViewBinding) : ListItemViewHolder<ColorTextOptionHolder>(binding) {

    override fun onBind(itemHolder: ColorTextOptionHolder) {
    }

}
