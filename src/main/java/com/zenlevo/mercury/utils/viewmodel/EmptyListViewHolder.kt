/*
 * Binds an EmptyListHolder by copying its text into the layout's emptyText view. The base class
 * bind runs first on each bind.
 */
package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.HolderEmptyListBinding

class EmptyListViewHolder(val binding: HolderEmptyListBinding) :
    ListItemViewHolder<EmptyListHolder>(binding) {
    override fun onBind(itemHolder: EmptyListHolder) {
        super.onBind(itemHolder)
        binding.emptyText.setText(itemHolder.emptyText)
    }
}
