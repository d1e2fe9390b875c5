/*
 * Renders an ImageCellHolder by inflating the image content once into the table cell's custom
 * container. Each bind sets the same resource on two image views and lets noBackground choose
 * which one shows.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ImageCellContentBinding
import com.zenlevo.mercury.databinding.TableCellBinding

class ImageCellViewHolder(val binding: TableCellBinding) :
        ListItemViewHolder<ImageCellHolder>(binding) {

    private val mediaBinding = ImageCellContentBinding.inflate(
            LayoutInflater.from(binding.customContainer.context),
            binding.customContainer,
            false
    )

    init {
        mediaBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(mediaBinding.root)
    }

    override fun onBind(itemHolder: ImageCellHolder) {
        binding.cell = itemHolder
        (itemHolder.data.value as Int?)?.let {
            mediaBinding.image.setImageResource(it)
            mediaBinding.imageNoBg.setImageResource(it)
        }
        // The two views get opposite flags, so noBackground true targets image for hiding and
        // false targets imageNoBg.
        mediaBinding.image.makeGoneIf(itemHolder.noBackground)
        mediaBinding.imageNoBg.makeGoneIf(itemHolder.noBackground.not())
    }
}
