/*
 * Binds a CommonReactionHolder to the header layout. It shows the reaction count, loads the
 * sticker media with ic_add_status as the fallback, and shows the clear-all button only when
 * canClear is set.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.ui.common.view.loadFitMedia
import com.zenlevo.mercurystyle.prompt.dipToPx

class CommonReactionViewHolder(
        private val binding: ReactionDetailHeaderBinding
) : ListItemViewHolder<CommonReactionHolder>(binding) {
    override fun onBind(itemHolder: CommonReactionHolder) {
        binding.count.text = itemHolder.reaction.count.toString()
        binding.sticker.loadFitMedia(itemHolder.reaction.sticker?.media, R.drawable.ic_add_status)
        binding.clearAllButton.visibility = if (itemHolder.canClear) View.VISIBLE else View.GONE
        binding.sticker.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                // With the clear button shown, the sticker is pulled up 10 dp through a negative
                // top margin. Otherwise the margin goes back to 0, so a recycled view drops the
                // earlier offset.
                topMargin = if (itemHolder.canClear) -binding.root.context.dipToPx(10F) else 0
                layoutParams = this
            }
        }
    }
}
