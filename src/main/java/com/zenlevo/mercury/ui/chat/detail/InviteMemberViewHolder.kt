/*
 * Binds an invite row by giving the whole holder to the layout's viewModel variable, and the
 * layout reads the observables from it.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.InviteMemberViewBinding

class InviteMemberViewHolder(val binding: InviteMemberViewBinding) :
    ListItemViewHolder<InviteMemberHolder>(binding) {

    override fun onBind(itemHolder: InviteMemberHolder) {
        binding.viewModel = itemHolder
    }
}
