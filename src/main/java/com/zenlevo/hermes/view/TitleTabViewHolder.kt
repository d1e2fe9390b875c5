/*
 * Binds a title tab by setting its item as the view model of the generated binding, which the
 * layout reads.
 */
package com.zenlevo.hermes.view

import com.zenlevo.hermes.databinding.TitleTabViewBinding
import com.zenlevo.hermes.viewmodel.ListItemViewHolder

class TitleTabViewHolder(
        val binding: TitleTabViewBinding
) : ListItemViewHolder<TitleTabHolder>(binding) {

    override fun onBind(itemHolder: TitleTabHolder) {
        binding.viewModel = itemHolder
    }
}
