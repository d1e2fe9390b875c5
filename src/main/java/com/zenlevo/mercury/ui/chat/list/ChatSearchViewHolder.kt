/*
 * Binds a ChatSearchHolder to its search row, handing the chat and sender id to the data binding
 * and showing an event tag image only when the chat's tag has media.
 */
package com.zenlevo.mercury.ui.chat.list

import android.view.View
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ChatSearchItemBinding
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.utils.px

class ChatSearchViewHolder(val binding: ChatSearchItemBinding)
    : ListItemViewHolder<ChatSearchHolder>(binding) {

    override fun onBind(itemHolder: ChatSearchHolder) {
        binding.chat = itemHolder.chat
        binding.senderId = itemHolder.senderId

        itemHolder.chat.eventTag?.media?.let {
            binding.eventTagIndicator.visibility = View.VISIBLE
        }  ?: run {
            binding.eventTagIndicator.visibility = View.GONE
        }

        itemHolder.chat.eventTag?.media?.let {
            var width = 0
            if (it.height != 0) {
                val eventTagIndicatorSize = 14.px
                // Keeps the media's aspect ratio at a fixed indicator height; for example, with
                // eventTagIndicatorSize at 42 pixels, a 200x100 media gets 200*42/100 = 84, and a
                // height of zero leaves width at 0 so there is no division by zero.
                width = (it.width * eventTagIndicatorSize * 1.0f / it.height).toInt()
            }
            val screenWidth = binding.root.context.screenDisplay().widthPixels - 80.px

            binding.eventTagIndicator.updateLayoutParams {
                // Caps the width at the screen width minus 80.px so a very wide image cannot push
                // past the row.
                this.width = if (width > screenWidth) screenWidth else width
            }
            binding.eventTagIndicator.loadMedia(it)
        }
    }
}
