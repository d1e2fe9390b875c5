/*
 * Binds a MediaTabHolder by setting it as the layout's view model and passing its sizeOffset to
 * updatePaddingOffset on the root view.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MediaTabViewBinding

class MediaTabViewHolder(
    val binding: MediaTabViewBinding
): ListItemViewHolder<MediaTabHolder>(binding) {
    override fun onBind(itemHolder: MediaTabHolder) {
        binding.viewModel = itemHolder
        binding.root.updatePaddingOffset(
            itemHolder.sizeOffset
        )
    }
}
