/*
 * Shows an EmptyStateHolder by handing it to the data-binding layout as its viewModel. Clicking
 * the item view runs the holder's retryBlock.
 */
package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.EmptyStateViewBinding

class EmptyStateViewHolder(val binding: EmptyStateViewBinding) :
    ListItemViewHolder<EmptyStateHolder>(binding) {
    override fun onBind(itemHolder: EmptyStateHolder) {
        binding.viewModel = itemHolder
    }

    override fun onViewClick(itemHolder: EmptyStateHolder) {
        super.onViewClick(itemHolder)
        // Retry runs only after the base class click handling has finished.
        itemHolder.retryBlock()
    }
}
