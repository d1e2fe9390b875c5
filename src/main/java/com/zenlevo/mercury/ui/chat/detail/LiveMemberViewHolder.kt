/*
 * Binds an online member row, marking the user's own row by comparing uid with senderId and
 * turning holderLevel into a role label.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LiveOnlineMemberBinding

class LiveMemberViewHolder(val binding: LiveOnlineMemberBinding) :
    ListItemViewHolder<LiveMemberHolder>(binding) {
    override fun onBind(itemHolder: LiveMemberHolder) {
        binding.senderLevel = itemHolder.senderLevel
        binding.isLiving = itemHolder.isLiving
        binding.user = itemHolder.user
        binding.isSelf = itemHolder.user.uid == itemHolder.senderId
        // Level 20 shows the admin string and 10 the co-admin string; any other level, e.g. 0,
        // sets the label to null.
        when(itemHolder.holderLevel) {
            20 -> {
                binding.rolename = binding.root.context.getString(R.string.admin)
            }
            10 -> {
                binding.rolename = binding.root.context.getString(R.string.co_admin)
            }
            else -> {
                binding.rolename = null
            }
        }
    }
}
