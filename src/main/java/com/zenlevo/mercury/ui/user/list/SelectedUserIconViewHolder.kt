/*
 * Binds a selected-user icon row by giving the holder's user to the layout.
 */
package com.zenlevo.mercury.ui.user.list

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.SelectUserIconViewBinding

class SelectedUserIconViewHolder(val binding: SelectUserIconViewBinding)
    :ListItemViewHolder<SelectedUserIconHolder>(binding){
    override fun onBind(itemHolder: SelectedUserIconHolder) {
        binding.user = itemHolder.user
        // Icon rows always hide the online indicator, whatever the user's state.
        binding.showsOnline = false
    }
}
