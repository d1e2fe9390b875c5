/*
 * Shows background content in a table cell's custom container, resizing its image from the
 * holder's sizeDp on each bind before handing over the background data.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.BackgroundCellContentBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.utils.getPx

class UserBackgroundCellViewHolder(val binding: TableCellBinding) :
    ListItemViewHolder<UserBackgroundCellHolder>(binding) {

    private val mediaBinding = BackgroundCellContentBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    ).apply {
        this.lifecycleOwner = binding.lifecycleOwner
    }

    init {
        binding.customContainer.addView(mediaBinding.root)
    }

    override fun onBind(itemHolder: UserBackgroundCellHolder) {
        binding.cell = itemHolder
        itemHolder.sizeDp.let {
            // Reassigning the same layoutParams object, not only mutating it, makes the view
            // request layout with the new width and height from getPx.
            mediaBinding.image.layoutParams = mediaBinding.image.layoutParams.apply {
                width = it.width.getPx()
                height = it.height.getPx()
            }
        }
        mediaBinding.backgroundInfo = itemHolder.data
    }
}
