/*
 * Binds a voter cell by handing the VoterHolder's user to the data-binding layout, which draws
 * from it.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.VoterCellBinding

class VoterViewHolder(private val binding: VoterCellBinding) :
    ListItemViewHolder<VoterHolder>(binding) {

    override fun onBind(itemHolder: VoterHolder) {
        binding.voter = itemHolder.voter
    }
}
