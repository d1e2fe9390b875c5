/*
 * Binds a sticker row to its layout. It exposes the holder to data binding, makes the container
 * square, and applies one margin on every side of the image.
 */
package com.zenlevo.mercury.ui.common

import android.view.ViewGroup

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.CustomizeOnlineStatusImageLayoutBinding

class CustomizeStatusImageViewHolder(val binding:CustomizeOnlineStatusImageLayoutBinding) :
    ListItemViewHolder<CustomizeStatusImageHolder>(binding){
    override fun onBind(itemHolder: CustomizeStatusImageHolder) {
        binding.viewModel = itemHolder
        binding.emojiContainer.apply{
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout at the square size.
            layoutParams = layoutParams.apply {
                width = itemHolder.width
                height = itemHolder.width
            }
        }
        binding.imageView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                it.topMargin = itemHolder.margin
                it.bottomMargin =itemHolder.margin
                it.leftMargin = itemHolder.margin
                it.rightMargin = itemHolder.margin
                layoutParams = it
            }
        }
    }
}
