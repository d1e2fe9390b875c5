/*
 * Binds a divider list item, applying the item's optional margin Rect to the root view's margin
 * layout params.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.HolderDividerBinding
import com.zenlevo.mercury.utils.px

class DividerLineItemViewHolder(val binding: HolderDividerBinding) : ListItemViewHolder<DividerLineItemHolder>(binding) {
    override fun onBind(itemHolder: DividerLineItemHolder) {
        super.onBind(itemHolder)

        // With no margin the margins are cleared, so none remain from an earlier bind.
        itemHolder.margin?.also {
            val param = binding.root.layoutParams
            // Params of any other type are left untouched.
            if(param is ViewGroup.MarginLayoutParams) {
                // Each Rect side is converted with the px extension before it is set as a margin.
                param.topMargin = it.top.px
                param.rightMargin = it.right.px
                param.bottomMargin = it.bottom.px
                param.leftMargin = it.left.px

                // Setting layoutParams back makes the view request a new layout, so the changed
                // margins take effect.
                binding.root.layoutParams = param
            }
        } ?: (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.setMargins(0, 0, 0, 0)
            binding.root.layoutParams = it
        }
    }
}
