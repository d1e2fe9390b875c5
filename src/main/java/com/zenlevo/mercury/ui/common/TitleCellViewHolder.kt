package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.utils.animateWiggle
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.OptionTitleCellBinding

class TitleCellViewHolder(val binding: OptionTitleCellBinding) :
    ListItemViewHolder<TitleCellHolder>(binding) {

    override fun onBind(itemHolder: TitleCellHolder) {
        binding.cell = itemHolder
        binding.limitInput.editView.hint = itemHolder.hint
        // Without a lifecycle owner on the binding, no observer is added and shake never animates.
        binding.lifecycleOwner?.let {
            itemHolder.shake.observe(it) { b ->
                if (b) {
                    itemView.animateWiggle()
                    // Reset right after wiggling so one request animates once and is not replayed.
                    itemHolder.shake.value = false
                }
            }
        }
    }
}
