/*
 * Binds a ListHeaderItemHolder into the invite-user row layout, hiding the divider line unless the
 * holder asks for it and giving the icon its image, title and size.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ViewHolderCircleInviteUserBinding
import com.zenlevo.mercurystyle.prompt.dipToPx

class ListHeaderViewHolder(val binding: ViewHolderCircleInviteUserBinding) :
    ListItemViewHolder<ListHeaderItemHolder>(binding) {
    override fun onBind(itemHolder: ListHeaderItemHolder) {
        binding.dividerLine.makeGoneIf(!itemHolder.divider)
        binding.icon.setImageResource(itemHolder.icon)
        binding.title.setText(itemHolder.title)
        binding.root.context.apply {
            // Runs with the view's context as receiver so dipToPx can turn the dp size into
            // pixels; width and height get the same value, so the icon is square.
            val iconSize = dipToPx(itemHolder.iconSize.toFloat())
            binding.icon.updateLayoutParams {
                height = iconSize
                width = iconSize
            }
        }
    }
}
