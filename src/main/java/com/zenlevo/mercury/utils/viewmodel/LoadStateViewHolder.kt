/*
 * Hands a LoadStateHolder to the data-binding layout as its viewModel. Clicking the item view runs
 * the holder's retryBlock.
 */
package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LoadStateViewBinding

class LoadStateViewHolder(val binding: LoadStateViewBinding) :
    ListItemViewHolder<LoadStateHolder>(binding) {
    override fun onBind(itemHolder: LoadStateHolder) {
        binding.viewModel = itemHolder
    }

    override fun onViewClick(itemHolder: LoadStateHolder) {
        super.onViewClick(itemHolder)
        // Retry runs after the base class click handling.
        itemHolder.retryBlock()
    }
}
