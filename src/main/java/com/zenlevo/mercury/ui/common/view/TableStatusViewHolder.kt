/*
 * Binds a status row by setting its holder as the layout's view model and leaves all display to
 * the layout's binding expressions.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableStatusHolderLayoutBinding

class TableStatusViewHolder(val binding: TableStatusHolderLayoutBinding) :
        ListItemViewHolder<TableStatusHolder>(binding) {
    override fun onBind(itemHolder: TableStatusHolder) {
        binding.viewModel = itemHolder
    }

}
