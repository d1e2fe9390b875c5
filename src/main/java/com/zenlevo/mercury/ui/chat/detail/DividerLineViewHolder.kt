/*
 * Binds a divider list item, applying its horizontal margin to the divider view or restoring the
 * margins the layout was inflated with when the item asks for none.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ItemDividerLineBinding

class DividerLineViewHolder(val binding: ItemDividerLineBinding) :
    ListItemViewHolder<DividerLineHolder>(binding) {
    /**
     * Read once at construction, before any bind can change them, so a recycled holder can still
     * restore the original margins.
     */
    private val inflatedMargins = (binding.divider.layoutParams as ViewGroup.MarginLayoutParams)
        .let { it.marginStart to it.marginEnd }

    override fun onBind(itemHolder: DividerLineHolder) {
        // When zero, margins return to the values the layout was inflated with.
        if (itemHolder.marginH != 0) {
            val lp = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = itemHolder.marginH
            lp.marginEnd = itemHolder.marginH
            // Assigning the params back makes the view request a new layout with the changed
            // margins.
            binding.divider.layoutParams = lp
        } else {
            val lp = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
            // Only reassigns when the margins differ, so binding an unchanged holder triggers no
            // extra layout.
            if (lp.marginStart != inflatedMargins.first || lp.marginEnd != inflatedMargins.second) {
                lp.marginStart = inflatedMargins.first
                lp.marginEnd = inflatedMargins.second
                binding.divider.layoutParams = lp
            }
        }
    }
}
