/*
 * Binds a selectable user row by passing the whole SelectableUserHolder to the layout binding, so
 * the layout reaches both user and selection.
 */
package com.zenlevo.mercury.ui.user.list

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.SelectableUserViewBinding

class SelectableUserViewHolder(val binding: SelectableUserViewBinding)
    : ListItemViewHolder<SelectableUserHolder>(binding){

    override fun onBind(itemHolder: SelectableUserHolder) {
        binding.viewModel = itemHolder
    }
}
