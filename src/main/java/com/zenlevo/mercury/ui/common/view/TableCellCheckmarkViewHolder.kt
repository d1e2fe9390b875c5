/*
 * Binds a checkmark row by handing the whole item holder to the layout's viewModel binding
 * variable, so the layout reads title and isSelected from it.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ItemChatPermissionBinding

class TableCellCheckmarkViewHolder(val binding: ItemChatPermissionBinding) :
    ListItemViewHolder<TableCellCheckmarkItemHolder>(binding) {
    override fun onBind(itemHolder: TableCellCheckmarkItemHolder) {
        binding.viewModel = itemHolder
    }
}
