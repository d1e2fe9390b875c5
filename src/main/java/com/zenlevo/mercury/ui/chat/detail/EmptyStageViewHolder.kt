/*
 * Fills the empty-stage placeholder, choosing its title text and the setup button's visibility
 * from the item's flags.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.StageEmptyLayoutBinding

class EmptyStageViewHolder(val binding: StageEmptyLayoutBinding) :
    ListItemViewHolder<EmptyStageHolder>(binding) {
    override fun onBind(itemHolder: EmptyStageHolder) {
        // Loading takes precedence, so the other flags are ignored and the button is hidden.
        if (itemHolder.isLoading) {
            binding.setupButton.setVisibleOrGone(false)
            binding.title.setText(R.string.loading)
        } else {
            if (itemHolder.isRolePlay) {
                // In role play only a privileged user sees the setup button; others get the
                // waiting_host title.
                binding.setupButton.setVisibleOrGone(itemHolder.userIsPrivilege)
                binding.title.setText(if (itemHolder.userIsPrivilege) R.string.no_roles_yet else R.string.waiting_host)
            } else {
                binding.setupButton.setVisibleOrGone(false)
                binding.title.setText(R.string.no_speaker_yet)
            }
        }
    }
}
