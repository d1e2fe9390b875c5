/*
 * Binds a member row into the shared role row layout, filling both the role and the player along
 * with the shared edit-mode LiveData.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatRoleItemBinding

class RoleMemberItemViewHolder(
  private val binding: ChatRoleItemBinding
) : ListItemViewHolder<RoleMemberItemHolder>(binding) {
  override fun onBind(itemHolder: RoleMemberItemHolder) {
    binding.role = itemHolder.role
    binding.user = itemHolder.player
    binding.editMode = itemHolder.editMode
    // Checked members show a green done icon; unchecked ones have the indicator hidden.
    binding.indicator.setVisibleOrGone(itemHolder.checked)
    binding.indicator.setImageResource(R.drawable.icon_green_done)
  }
}
