/*
 * Adds a check-mark layout to a table cell. It inflates the layout once into the cell's custom
 * container when the holder is built, and each bind points both bindings at the same holder.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.LayoutInflater
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.TableCellCheckMarkBinding

class TableSelectionCellViewHolder(val binding: TableCellBinding) :
        ListItemViewHolder<TableSelectionCellHolder>(binding) {
    private val checkMarkBinding: TableCellCheckMarkBinding

    init {
        // Inflated with attachToParent false and then added explicitly below.
        checkMarkBinding = TableCellCheckMarkBinding.inflate(
                LayoutInflater.from(binding.customContainer.context),
                binding.customContainer, false)
        // Copied once at construction, so the check-mark binding shares the cell's owner for
        // LiveData updates.
        checkMarkBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(checkMarkBinding.root)
    }

    override fun onBind(itemHolder: TableSelectionCellHolder) {
        binding.cell = itemHolder
        checkMarkBinding.cell = itemHolder
    }
}
