/*
 * Binds a talking member's row data to its generated layout binding when the list binds the row.
 * The LiveData fields are handed over as LiveData, and the admin label text and badge visibility
 * are computed from the member level.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LiveTalkingMemberBinding

class LiveTalkingMemberViewHolder(val binding: LiveTalkingMemberBinding)
    : ListItemViewHolder<LiveTalkingMemberHolder>(binding)  {

    /**
     * Every binding field is reassigned, so a recycled row shows nothing from its previous member.
     */
    override fun onBind(itemHolder: LiveTalkingMemberHolder) {
        binding.user = itemHolder.member.user
        binding.showUserName = itemHolder.showUserName
        // These lines pass the LiveData objects themselves, not their current values.
        binding.isSpeaking = itemHolder.isSpeaking
        binding.muteByAdmin = itemHolder.muteByAdmin
        binding.muteByPresenter = itemHolder.muteByPresenter
        binding.connectionStatus = itemHolder.connectionStatus
        // Level 20 is labelled as admin, lower badge-carrying levels as co-admin
        binding.adminLabel.text =
            if(itemHolder.memberLevel == 20) binding.root.context.getString(R.string.admin)
            else binding.root.context.getString(R.string.co_admin)
        // The badge is shown only for levels 10 and above
        binding.adminContainer.setVisibleOrInvisible(itemHolder.showUserLevel
                && itemHolder.memberLevel >= 10)
    }

}
