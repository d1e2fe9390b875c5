/*
 * Two-line counterpart of the selection cell view holder. It inflates a check-mark layout into the
 * custom container once, then on each bind shares the holder with both bindings and shows or hides
 * the second line.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.LayoutInflater
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableCellDoubleLineCheckMarkBinding
import com.zenlevo.mercury.databinding.TableDoubleLineCellBinding

class TableSelectionDoubleLineCellViewHolder(val binding: TableDoubleLineCellBinding) :
        ListItemViewHolder<TableSelectionDoubleLineCellHolder>(binding) {
    private val checkMarkBinding: TableCellDoubleLineCheckMarkBinding

    init {
        checkMarkBinding = TableCellDoubleLineCheckMarkBinding.inflate(
                LayoutInflater.from(binding.customContainer.context),
                binding.customContainer, false)
        // Shares the cell binding's lifecycle owner so the check-mark layout's LiveData
        // expressions update too.
        checkMarkBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(checkMarkBinding.root)
    }

    override fun onBind(itemHolder: TableSelectionDoubleLineCellHolder) {
        binding.cell = itemHolder
        checkMarkBinding.cell = itemHolder

        // A null or empty underTitle hides the line as GONE, so it takes no space. The text is
        // still assigned, which clears old text from a recycled row.
        binding.underTitle.setVisibleOrGone(!itemHolder.underTitle.isNullOrEmpty())
        binding.underTitle.text = itemHolder.underTitle

    }
}
