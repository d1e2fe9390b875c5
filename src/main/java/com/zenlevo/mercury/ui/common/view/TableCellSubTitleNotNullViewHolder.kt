/*
 * Binds this cell by setting the holder as cell and passing its defaultTitle to the layout as a
 * separate binding variable.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TabTitleNotNullCellBinding

class TableCellSubTitleNotNullViewHolder(val binding: TabTitleNotNullCellBinding) :
    ListItemViewHolder<TableCellSubTitleNotNullHolder>(binding) {
    override fun onBind(itemHolder: TableCellSubTitleNotNullHolder) {
        binding.cell = itemHolder
        binding.defaultTitle = itemHolder.defaultTitle
    }
}
