/*
 * Binds a bar item to its layout and keeps the icon tint in step with the item's highlighted flag.
 */
package com.zenlevo.mercurystyle.richtextwidget

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.R
import com.zenlevo.mercurystyle.databinding.RichBarItemBinding
import com.zenlevo.mercurystyle.fragment.binding_srcColor

class RichBarItemViewHolder(val binding: RichBarItemBinding) :
        ListItemViewHolder<RichBarItemHolder>(binding) {
    override fun onBind(itemHolder: RichBarItemHolder) {
        binding.viewModel = itemHolder

        // The observer lives as long as viewVisibilityLifecycleOwner. It runs for the current
        // value once that owner is active and again on each change.
        itemHolder.highlighted.observe(viewVisibilityLifecycleOwner) { highlighted -> onItemCheckedChanged(this, itemHolder, highlighted) }
    }

    /**
     * The highlight observer's body, also as the lambda stand-in BoundCallback calls it. Returns
     * Unit, as a lambda's invoke does.
     */
    companion object {
        @JvmStatic
        fun onItemCheckedChanged(holder: RichBarItemViewHolder, itemHolder: RichBarItemHolder, highlighted: Boolean): Any = with(holder) {
            // A highlighted item takes the rich_widget_hl tint. Otherwise it uses its own
            // iconColorRes, or clears the tint when that is null so the drawable's own colors
            // show.
            if (highlighted) {
                binding.icon.binding_srcColor(getColor(R.color.rich_widget_hl))
            } else {
                if (itemHolder.iconColorRes != null) {
                    binding.icon.binding_srcColor(getColor(itemHolder.iconColorRes))
                }else{
                    binding.icon.imageTintList=null
                }
            }
            Unit
        }
    }
}
