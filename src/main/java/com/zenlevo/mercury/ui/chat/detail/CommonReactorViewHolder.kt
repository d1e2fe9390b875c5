/*
 * Binds a CommonReactorHolder to a user row. It passes the user LiveData and a resolved
 * member-level label to the binding, and switches off the party animation.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding

class CommonReactorViewHolder(
        private val binding: CommonReactionDetailUserBinding
) : ListItemViewHolder<CommonReactorHolder>(binding) {
    override fun onBind(itemHolder: CommonReactorHolder) {
        binding.reactor = itemHolder.user
        // Chat types 1 and 6 show no member level; level 20 is an admin, 10 a co-admin.
        binding.memberLevel =
            when (itemHolder.chatType) {
                null, 1, 6 -> null
                else ->
                    when (itemHolder.memberLevel) {
                        20 -> binding.root.context.getString(R.string.admin)
                        10 -> binding.root.context.getString(R.string.co_admin)
                        else -> null
                    }
            }
        // Set to false on every bind, so a recycled row never keeps a true value from an earlier
        // item.
        binding.user.shouldShowPartyAnimation = false
    }
}
