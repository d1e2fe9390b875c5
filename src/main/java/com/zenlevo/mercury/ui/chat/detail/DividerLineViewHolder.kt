package com.zenlevo.mercury.ui.chat.detail

import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ItemDividerLineBinding

class DividerLineViewHolder(val binding: ItemDividerLineBinding) :
    ListItemViewHolder<DividerLineHolder>(binding) {
    override fun onBind(itemHolder: DividerLineHolder) {
        // When zero, margins stay as inflated or as set by an earlier bind of this view.
        if (itemHolder.marginH != 0) {
            val lp = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = itemHolder.marginH
            lp.marginEnd = itemHolder.marginH
            // Reassigning layoutParams makes the divider lay out again.
            binding.divider.layoutParams = lp
        }
    }
}
