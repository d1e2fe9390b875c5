/*
 * Binds a guide-line alert. The title shows only for entries of type 10001, and the body shows the
 * holder's content.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MessageAlertWidelyBinding

class GuideLineMessageViewHolder(val binding: MessageAlertWidelyBinding)
    : ListItemViewHolder<GuideLineMessageHolder>(binding) {

    override fun onBind(itemHolder: GuideLineMessageHolder) {
        binding.title.setVisibleOrGone(itemHolder.entry.type == 10001 )
        // The text is cleared when content is null.
        if (itemHolder.content != null)
            // Recycled views would otherwise keep an earlier item's text, which is why the else
            // branch clears it.
            binding.content.text = itemHolder.content
        else
            binding.content.text = ""
    }
}
