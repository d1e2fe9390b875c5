/*
 * Binds an InviteHolder to the invite row layout, passing its level, user and invited LiveData to
 * the binding and routing invite taps to the holder.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LayoutChatroomInviteBinding

class InviteViewHolder(
    val binding: LayoutChatroomInviteBinding
) : ListItemViewHolder<InviteHolder>(binding) {

    override fun onBind(itemHolder: InviteHolder) {
        binding.apply {
            senderLevel = itemHolder.senderLevel
            user = itemHolder.user
            invited = itemHolder.invited
            liveMemberInvite.setOnClickListener {
                // Taps do nothing until a listener is assigned to the holder.
                itemHolder.onInviteClickListener?.invoke(
                    liveMemberInvite,
                    itemHolder
                )
            }
        }
    }
}
