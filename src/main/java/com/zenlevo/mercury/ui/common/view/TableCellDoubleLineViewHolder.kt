/*
 * Binds a two-line cell by setting the holder as cell and passing its second line separately.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableDoubleLineCellBinding

class TableCellDoubleLineViewHolder(val binding: TableDoubleLineCellBinding) :
    ListItemViewHolder<TableCellDoubleLineHolder>(binding) {
    override fun onBind(itemHolder: TableCellDoubleLineHolder) {
        binding.cell = itemHolder
        // Copies the value present at bind time rather than the LiveData itself.
        binding.secondTitle = itemHolder.secondTitle.value
    }
}
