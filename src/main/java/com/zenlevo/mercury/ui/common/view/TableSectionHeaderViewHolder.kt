/*
 * Applies a section header holder to its row: the data binding first, then the icon, fresh layout
 * params with height and margins, optional text styles, padding and background. Each bind rebuilds
 * the layout params and sets padding and background, from an override or a default, so a recycled
 * row carries none of another header's layout.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableSectionHeaderBinding
import com.zenlevo.mercury.utils.px

class TableSectionHeaderViewHolder(
    val binding: TableSectionHeaderBinding
) : ListItemViewHolder<TableSectionHeaderHolder>(binding) {

    /**
     * Captured at construction, before any bind changes the background, so rows with no background
     * colour can return to the layout's own drawable.
     */
    private val defaultBackground = binding.root.background?.constantState

    override fun onBind(itemHolder: TableSectionHeaderHolder) {
        binding.viewModel = itemHolder

        binding.headerIcon.makeGoneIf(itemHolder.headerIcon == null)
        itemHolder.headerIcon?.let {
            binding.headerIcon.setImageResource(it)
        }
        // New params start with zero margins, so the holder's margin is the whole margin. For
        // example, Rect(16, 8, 16, 0) gives 16 left and right, 8 top and 0 bottom.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            itemHolder.height ?: FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                leftMargin + itemHolder.margin.left,
                topMargin + itemHolder.margin.top,
                rightMargin + itemHolder.margin.right,
                bottomMargin + itemHolder.margin.bottom
            )
        }
        binding.root.layoutParams = layoutParams
        itemHolder.textStyle?.apply {
            binding.headerTitle.setTextColor(this.textColor)

            // setTextSize without a unit reads the value as sp.
            binding.headerTitle.setTextSize(this.textSize.toFloat())
            binding.headerTitle.typeface = this.typeface
        }

        itemHolder.actionButtonTextStyle?.apply {
            binding.headerActionButton.setTextSize(this.textSize.toFloat())
            // The action button fills the header's height only when an action text style is given.
            binding.headerActionButton.updateLayoutParams {
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // Without padding, the root gets 20 converted by px on the left and right and no
        // vertical padding.
        itemHolder.padding?.apply {
            binding.root.setPadding(this.left, this.top, this.right, this.bottom)
        } ?: apply {
            binding.root.setPadding(20.px, 0, 20.px, 0)
        }

        itemHolder.background?.let {
            binding.root.setBackgroundColor(
                binding.getColorCompat(it)
            )
        } ?: run {
            // newDrawable gives this row its own drawable from the captured state. With no
            // original background, the root is left with none.
            binding.root.background = defaultBackground?.newDrawable()
        }
    }
}
