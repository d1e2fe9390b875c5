/*
 * Binds a balance list item by handing its LiveData to the generated data-binding layout.
 */
package com.zenlevo.mercury.ui.wallet

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBinding

class InAppBalanceViewHolder(val binding: CellPurchaseBalanceBinding) :
    ListItemViewHolder<InAppBalanceHolder>(binding) {
    override fun onBind(itemHolder: InAppBalanceHolder) {
        binding.balance = itemHolder.balance
    }
}
