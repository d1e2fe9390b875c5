/*
 * Shows an image-provider content layout inside a table cell's custom container, rebinding it on
 * each bind and toggling its two image views by noBackground.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ImageProviderCellContentBinding
import com.zenlevo.mercury.databinding.TableCellBinding

class ImageProviderCellViewHolder(val binding: TableCellBinding) :
    ListItemViewHolder<ImageProviderCellHolder>(binding) {

    /**
     * Copying the cell's lifecycle owner lets LiveData expressions in this content binding update.
     */
    private val mediaBinding = ImageProviderCellContentBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    ).apply {
        this.lifecycleOwner = binding.lifecycleOwner
    }

    init {
        binding.customContainer.addView(mediaBinding.root)
    }

    override fun onBind(itemHolder: ImageProviderCellHolder) {
        binding.cell = itemHolder
        mediaBinding.imageProvider = itemHolder.data
        // Opposite conditions on image and imageNoBg let noBackground switch which view is shown.
        mediaBinding.image.makeGoneIf(itemHolder.noBackground)
        mediaBinding.imageNoBg.makeGoneIf(itemHolder.noBackground.not())
    }
}
