/*
 * Binds a single role, with no user, into the shared role row layout and shows a pen indicator
 * when editing is allowed.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatRoleItemBinding

class RoleItemViewHolder(
    private val binding: ChatRoleItemBinding
) : ListItemViewHolder<RoleItemHolder>(binding) {
    override fun onBind(itemHolder: RoleItemHolder) {
        // Cleared so that only role data is displayed in this row.
        binding.user = null
        binding.role = itemHolder.role

        binding.indicator.setVisibleOrGone(itemHolder.showEdit)
        binding.indicator.setImageResource(R.drawable.ic_pen)
    }
}
