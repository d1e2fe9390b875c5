/*
 * Binds a section header holder to its layout and rebuilds the root's layout params on every bind.
 * It sets the holder as the binding's view model, then applies height, margins, background and
 * optional text styles in place.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableSectionHeaderBinding

class TableSectionLiveHeaderViewHolder(val binding: TableSectionHeaderBinding) :
        ListItemViewHolder<TableSectionLiveHeaderHolder>(binding) {

    override fun onBind(itemHolder: TableSectionLiveHeaderHolder) {
        binding.viewModel = itemHolder

        // Width always fills the parent; a null height falls back to WRAP_CONTENT.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHolder.height
                ?: FrameLayout.LayoutParams.WRAP_CONTENT)

        // A recycled root may carry an earlier background, so it is cleared when this holder has
        // none and set to its color otherwise.
        if (itemHolder.background == null) {
            binding.root.background = null
        } else {
            binding.root.setBackgroundColor(binding.getColorCompat(itemHolder.background))
        }

        // Fresh params start with zero margins, so adding the Rect just applies it, e.g. Rect(16,
        // 8, 16, 0) gives margins 16, 8, 16, 0.
        itemHolder.margin.let {
            params.setMargins(params.leftMargin + it.left, params.topMargin + it.top, params.rightMargin + it.right, params.bottomMargin + it.bottom)
        }
        binding.root.layoutParams = params

        itemHolder.textStyle?.run {
            binding.headerTitle.setTextColor(textColor)
            // The Float setter applies the size in sp units.
            binding.headerTitle.textSize = textSize.toFloat()
        }

        // Besides the text size, the action button is stretched to the header's full height by
        // editing and reassigning its existing params.
        itemHolder.actionButtonTextStyle?.run {
            binding.headerActionButton.textSize = textSize.toFloat()

            var params = binding.headerActionButton.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.headerActionButton.layoutParams = params
        }
    }
}
