/*
 * Binds a ChatMenuItemHolder into its row, taking the icon, title and title color from the holder.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ChatMenuItemBinding

class ChatMenuItemViewHolder(private val binding: ChatMenuItemBinding) : ListItemViewHolder<ChatMenuItemHolder>(binding) {
    override fun onBind(itemHolder: ChatMenuItemHolder) {
        binding.menuIcon.setImageResource(itemHolder.resId)
        // This is set on every bind, so the icon shows whatever state the layout or an earlier
        // bind left it in.
        binding.menuIcon.visibility = View.VISIBLE
        binding.menuTitle.text = itemHolder.title
        binding.menuTitle.setTextColor(itemHolder.color)
    }
}
