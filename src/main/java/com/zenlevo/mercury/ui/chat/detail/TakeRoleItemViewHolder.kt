/*
 * Binds a TakeRoleItemHolder to its layout, showing or hiding only the desc view.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ChatTakeRoleItemBinding

class TakeRoleItemViewHolder(
    private val binding: ChatTakeRoleItemBinding
) : ListItemViewHolder<TakeRoleItemHolder>(binding) {

    override fun onBind(itemHolder: TakeRoleItemHolder) = with(binding) {
        // Null and false both show desc, and only an exact true hides it.
        desc.setVisibleOrGone(itemHolder.hasTakeRole != true)
    }
}
