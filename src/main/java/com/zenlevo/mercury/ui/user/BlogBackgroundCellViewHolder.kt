/*
 * Renders a BlogBackgroundCellHolder by inflating the background content once into the table
 * cell's custom container. Each bind then hands the cell and its LiveData to the bindings.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.BackgroundCellContentBinding
import com.zenlevo.mercury.databinding.TableCellBinding

class BlogBackgroundCellViewHolder(val binding: TableCellBinding) :
    ListItemViewHolder<BlogBackgroundCellHolder>(binding) {

    private val mediaBinding = BackgroundCellContentBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    )

    init {
        mediaBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(mediaBinding.root)
    }

    override fun onBind(itemHolder: BlogBackgroundCellHolder) {
        binding.cell = itemHolder
        // The content binding gets the LiveData itself, not its value, so with a lifecycle owner
        // set the layout can follow later changes.
        mediaBinding.backgroundInfo = itemHolder.data
    }
}
