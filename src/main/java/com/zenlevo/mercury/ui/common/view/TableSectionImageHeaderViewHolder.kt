/*
 * Shows a section header's title and image, wires the image to the holder's click callback, and
 * hides the image when showImage is false.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableSectionImageHeaderBinding

class TableSectionImageHeaderViewHolder(
    val binding: TableSectionImageHeaderBinding
) : ListItemViewHolder<TableSectionImageHeaderHolder>(binding) {

    override fun onBind(itemHolder: TableSectionImageHeaderHolder) {
        binding.headerTitle.text = itemHolder.title
        // A null imageId clears the drawable, so a recycled row never keeps the previous header's
        // image.
        itemHolder.imageId?.let {
            binding.headerIcon.setImageResource(it)
        } ?: binding.headerIcon.setImageDrawable(null)
        /** 点击icon添加事件 */
        if (itemHolder.imageOnClickListener != null) {
            // The listener captures this bind's holder, so a tap reports the item currently shown.
            binding.headerIcon.setOnClickListener { view ->
                itemHolder.imageOnClickListener!!.invoke(view, itemHolder)
            }
        } else {
            // Not clickable, as on a fresh row, so a tap on the icon reaches the row again.
            binding.headerIcon.setOnClickListener(null)
            binding.headerIcon.isClickable = false
        }

        // Only showImage decides visibility, so a null imageId with showImage true leaves an empty
        // visible view.
        binding.headerIcon.setVisibleOrGone(itemHolder.showImage)
    }
}
