/*
 * Renders a MediaCellHolder: adds the media content into the table cell's custom container once at
 * construction, then on each bind sets the cell, the media value and image visibility.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MediaCellContentBinding
import com.zenlevo.mercury.databinding.TableCellBinding

class MediaCellViewHolder(val binding: TableCellBinding) :
    ListItemViewHolder<MediaCellHolder>(binding) {

    /**
     * Inflated with attachToRoot false; the init block adds it, which runs after this initializer
     * since it is declared later.
     */
    private val mediaBinding = MediaCellContentBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    ).apply {
        this.lifecycleOwner = binding.lifecycleOwner
    }

    init {
        binding.customContainer.addView(mediaBinding.root)
    }

    override fun onBind(itemHolder: MediaCellHolder) {
        binding.cell = itemHolder
        mediaBinding.media = itemHolder.data
        mediaBinding.image.makeGoneIf(itemHolder.noBackground)
        mediaBinding.imageNoBg.makeGoneIf(itemHolder.noBackground.not())
    }
}
