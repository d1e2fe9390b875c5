package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableSectionImageHeaderBinding

class TableSectionImageHeaderViewHolder(
    val binding: TableSectionImageHeaderBinding
) : ListItemViewHolder<TableSectionImageHeaderHolder>(binding) {

    override fun onBind(itemHolder: TableSectionImageHeaderHolder) {
        binding.headerTitle.text = itemHolder.title
        itemHolder.imageId?.let {
            binding.headerIcon.setImageResource(it)
        }
        /** 点击icon添加事件 */
        if (itemHolder.imageOnClickListener != null) {
            binding.headerIcon.setOnClickListener { view ->
                itemHolder.imageOnClickListener!!.invoke(view, itemHolder)
            }
        }

        // showImage alone decides visibility, even when imageId is null.
        binding.headerIcon.setVisibleOrGone(itemHolder.showImage)
    }
}
