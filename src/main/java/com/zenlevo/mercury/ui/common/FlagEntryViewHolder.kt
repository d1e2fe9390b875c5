/*
 * View holder that binds a FlagEntryHolder by assigning it to the TableCellBinding cell variable.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableCellBinding

class FlagEntryViewHolder(val binding: TableCellBinding) :
  ListItemViewHolder<FlagEntryHolder>(binding) {

    override fun onBind(itemHolder: FlagEntryHolder) {
        binding.cell = itemHolder
    }
}
