package com.zenlevo.mercury.ui.common.view

import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.HolderDividerBinding
import com.zenlevo.mercury.utils.getPx

class DividerLineItemViewHolder(val binding: HolderDividerBinding) : ListItemViewHolder<DividerLineItemHolder>(binding) {
    override fun onBind(itemHolder: DividerLineItemHolder) {
        super.onBind(itemHolder)

        // With no margin the layout params stay as they were, including from an earlier bind.
        itemHolder.margin?.also {
            val param = binding.root.layoutParams
            // Other param types carry no margins, so the rect is ignored.
            if(param is ViewGroup.MarginLayoutParams) {
                param.topMargin = it.top.getPx()
                param.rightMargin = it.right.getPx()
                param.bottomMargin = it.bottom.getPx()
                param.leftMargin = it.left.getPx()

                // Reassigning layoutParams requests a new layout so the margins take effect.
                binding.root.layoutParams = param
            }
        }
    }
}
