/*
 * Hands each ColorTextPreviewHolder to the layout's data binding as viewModel, so the layout's
 * binding expressions read the holder directly.
 */
package com.zenlevo.mercurystyle.fragment

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.databinding.ColorTextPreviewBinding

class ColorTextPreviewViewHolder(val binding: ColorTextPreviewBinding) : ListItemViewHolder<ColorTextPreviewHolder>(binding) {

    override fun onBind(itemHolder: ColorTextPreviewHolder) {
        binding.viewModel = itemHolder
    }

}
