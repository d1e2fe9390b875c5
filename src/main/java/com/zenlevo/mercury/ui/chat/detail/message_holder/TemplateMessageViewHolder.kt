package com.zenlevo.mercury.ui.chat.detail.message_holder

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MessageTemplateBinding

/**
 * Shows a template message's text, and shows the author icon only when the message has an author.
 */
class TemplateMessageViewHolder(val binding: MessageTemplateBinding) :
    ListItemViewHolder<TemplateMessageHolder>(binding) {
    override fun onBind(itemHolder: TemplateMessageHolder) {
        binding.content.text = itemHolder.entry.message.content
        if (itemHolder.entry.message.author == null) {
            // Visibility is set in both branches because holders are reused. A row without an
            // author must hide an icon left over from an earlier bind.
            binding.authorIconContainer.visibility = View.GONE
        } else {
            binding.user = itemHolder.entry.message.author
            binding.authorIconContainer.visibility = View.VISIBLE
        }
    }
}
