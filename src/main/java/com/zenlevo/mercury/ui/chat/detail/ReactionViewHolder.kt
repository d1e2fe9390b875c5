/*
 * Fills the reaction header with the sticker image, the reactor count, the clear-all button's
 * visibility and a sticker margin that follows that visibility.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.ui.common.view.loadFitMedia
import com.zenlevo.mercurystyle.prompt.dipToPx

class ReactionViewHolder(val binding: ReactionDetailHeaderBinding) :
    ListItemViewHolder<ReactionHolder>(binding) {

    override fun onBind(itemHolder: ReactionHolder) {
        binding.sticker.loadFitMedia(
            itemHolder.reaction.stickerMedia,
            R.drawable.ic_add_status
        )
        // The count is the size of userIds; for example, three IDs show "3".
        binding.count.text = itemHolder.reaction.userIds.size.toString()
        binding.clearAllButton.isVisible = itemHolder.canClear
        binding.sticker.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Pulls the sticker up by 10 dp while the clear button shows; the explicit 0
                // removes a margin left over from an earlier bind.
                topMargin =
                if (itemHolder.canClear) -binding.root.context.dipToPx(10f).toInt() else 0
                // Reassigning layoutParams applies the changed margin.
                it.layoutParams = this
            }
        }
    }

}
