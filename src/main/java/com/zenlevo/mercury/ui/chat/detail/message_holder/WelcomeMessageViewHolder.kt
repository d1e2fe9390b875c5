package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageWelcomeBinding

/**
 * Shows a welcome message. When the holder's flag is set, the stored content is replaced by a
 * fixed string resource saying the content has been disabled, and the original text is never
 * shown.
 */
class WelcomeMessageViewHolder(val binding: MessageWelcomeBinding) :
    ListItemViewHolder<WelcomeMessageHolder>(binding) {
    override fun onBind(itemHolder: WelcomeMessageHolder) {
        binding.content.text = if (itemHolder.isContentDisable) {
            binding.root.context.getString(R.string.link_in_folder_the_content_has_been_disabled)
        } else {
            itemHolder.entry.message.content
        }
    }
}
