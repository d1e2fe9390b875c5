/*
 * Shows the invite row as its layout stands; onBind sets nothing, since LiveMemberInviteItemHolder
 * has no fields to bind.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.FreeTalkInviteMemberBinding

class LiveMemberInviteItemViewHolder constructor(binding: FreeTalkInviteMemberBinding) :
    ListItemViewHolder<LiveMemberInviteItemHolder>(binding) {
    override fun onBind(itemHolder: LiveMemberInviteItemHolder) {
    }
}
