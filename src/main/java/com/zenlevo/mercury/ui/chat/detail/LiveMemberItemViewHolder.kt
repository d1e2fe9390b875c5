/*
 * Binds a LiveMemberItemHolder into the free-talk speaker layout: the icon and nickname are copied
 * once, while the three LiveData objects are passed to the binding as they are, not as values.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LiveUserFreeTalkBinding

class LiveMemberItemViewHolder constructor(private val binding: LiveUserFreeTalkBinding) :
    ListItemViewHolder<LiveMemberItemHolder>(binding) {
    override fun onBind(itemHolder: LiveMemberItemHolder) {
        // A member with a null user leaves both icon and name null.
        binding.icon = itemHolder.member.user?.displayIcon
        binding.speakerName.text = itemHolder.member.user?.nickname
        binding.isMuted = itemHolder.isMuted
        binding.isSpeaking = itemHolder.isSpeaking
        binding.agoraStatus = itemHolder.agoraStatus
    }
}
