/*
 * Binds a reactor row and sets a role label from the member level unless the type suppresses it.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ReactionDetailUserBinding

class ReactorViewHolder(val binding: ReactionDetailUserBinding) :
    ListItemViewHolder<ReactorHolder>(binding) {

    override fun onBind(itemHolder: ReactorHolder) {
        binding.reactor = itemHolder.reactor

        // Type 1 clears the label and returns before the level is checked.
        if (itemHolder.type == 1) {
            binding.memberLevel = null
            return
        }

        // Levels 20 and 10 map to the admin and co-admin strings; null or any other level clears
        // the label.
        when (itemHolder.memberLevel) {
            20 -> binding.memberLevel =
                binding.root.context.getString(R.string.admin)
            10 -> binding.memberLevel =
                binding.root.context.getString(R.string.co_admin)
            else -> {
                binding.memberLevel = null
            }
        }
    }

}
