/*
 * Binds a user icon row: the icon layout is inflated once into the table cell's custom container,
 * and each bind sets the cell holder and its data as the icon's media.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LiveUserIconViewBinding
import com.zenlevo.mercury.databinding.TableCellBinding

class UserIconCellViewHolder(val binding: TableCellBinding)
    : ListItemViewHolder<UserIconCellHolder>(binding) {
    /**
     * Not attached here; init adds it once per holder.
     */
    private val userIconBinding = LiveUserIconViewBinding.inflate(
            LayoutInflater.from(binding.customContainer.context), binding.customContainer, false
    )

    init {
        userIconBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(userIconBinding.root)
    }

    override fun onBind(itemHolder: UserIconCellHolder) {
        binding.cell = itemHolder
        userIconBinding.media = itemHolder.data
    }
}

/**
 * Null or empty falls back to the fixed string; any other value is returned unchanged.
 */
fun String?.orWhite() = if (isNullOrEmpty()) "#ffffff" else this
