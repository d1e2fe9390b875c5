/*
 * Binds a TitleCellHolder into the cell's data binding, copies its hint onto the input, and
 * watches its shake LiveData so that a true value wiggles the row. The observer is tracked with
 * the holder it was attached to, so each rebind swaps subscriptions, and nothing is observed when
 * the binding has no lifecycleOwner.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.Observer
import com.zenlevo.hermes.utils.animateWiggle
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.OptionTitleCellBinding

class TitleCellViewHolder(val binding: OptionTitleCellBinding) :
    ListItemViewHolder<TitleCellHolder>(binding) {

    private var shakeSource: TitleCellHolder? = null
    private var shakeObserver: Observer<Boolean>? = null

    override fun onBind(itemHolder: TitleCellHolder) {
        binding.cell = itemHolder
        binding.limitInput.editView.hint = itemHolder.hint
        // This detaches the observer from the previously bound holder, so a recycled row no longer
        // wiggles for an item it stopped showing.
        shakeObserver?.let { o -> shakeSource?.shake?.removeObserver(o) }
        shakeObserver = null
        shakeSource = null
        binding.lifecycleOwner?.let {
            val observer = Observer<Boolean> { b ->
                if (b) {
                    itemView.animateWiggle()
                    // Resetting to false consumes the event, so LiveData redelivering its latest
                    // value does not repeat the wiggle.
                    itemHolder.shake.value = false
                }
            }
            itemHolder.shake.observe(it, observer)
            shakeSource = itemHolder
            shakeObserver = observer
        }
    }
}
