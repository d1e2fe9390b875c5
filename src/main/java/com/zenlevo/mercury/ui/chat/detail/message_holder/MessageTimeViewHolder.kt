package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MessageBubbleTimeBinding
import com.zenlevo.mercury.ui.common.TimeUtil

/**
 * Renders a time header between chat messages. The stored timestamp is multiplied by 1000 before
 * formatting, so a value of 60 is passed to the formatter as 60000.
 */
class MessageTimeViewHolder(val binding: MessageBubbleTimeBinding) :
    ListItemViewHolder<MessageTimeHolder>(binding) {
    override fun onBind(itemHolder: MessageTimeHolder) {
        binding.headerContent.text = TimeUtil.formatInterChatMessageTimestamp(
            binding.root.context,
            itemHolder.timestamp * 1000
        )
    }
}
