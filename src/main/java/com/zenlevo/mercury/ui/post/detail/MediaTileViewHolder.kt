/*
 * Binds a media tile and sets its image view height to the holder's viewHeight, the slice height
 * scaled to the view width.
 */
package com.zenlevo.mercury.ui.post.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MediaTileViewBinding

class MediaTileViewHolder(val binding: MediaTileViewBinding) :
    ListItemViewHolder<MediaTileHolder>(binding) {
    override fun onBind(itemHolder: MediaTileHolder) {
        binding.viewModel = itemHolder
        binding.imageView.layoutParams.height = itemHolder.viewHeight
    }
}
