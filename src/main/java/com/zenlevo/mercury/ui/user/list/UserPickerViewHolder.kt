/*
 * Binds a picker row by giving the whole UserPickerHolder to the layout, which reaches the snippet
 * and the shared selection.
 */
package com.zenlevo.mercury.ui.user.list

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.UserPickerViewBinding

class UserPickerViewHolder(val binding: UserPickerViewBinding)
    : ListItemViewHolder<UserPickerHolder>(binding){

    override fun onBind(itemHolder: UserPickerHolder) {
        binding.viewModel = itemHolder
    }
}
