/*
 * Binds a payment-way cell, choosing the icon and title from the holder's PaymentWay code; both
 * branches show the icon and clear its padding.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellPaymentWayBinding

class PaymentWayViewHolder(
    val binding: CellPaymentWayBinding
) : ListItemViewHolder<PaymentWayHolder>(binding) {
    override fun onBind(itemHolder: PaymentWayHolder) {
        // A code other than GOOGLE or THIRD_PARTY matches neither branch, so the views keep
        // whatever a previous bind left in them.
        if (itemHolder.paymentWay == PaymentWay.GOOGLE) {
            binding.currencyIcon.isVisible = true
            binding.currencyIcon.setImageResource(R.drawable.icon_pay_with_google)
            binding.title.text = binding.root.context.getString(R.string.wallet_impr_in_app_purchase)
            // setPadding(0) sets all four sides of the icon's padding to zero.
            binding.currencyIcon.setPadding(0)
        } else if (itemHolder.paymentWay == PaymentWay.THIRD_PARTY) {
            binding.currencyIcon.isVisible = true
            binding.currencyIcon.setImageResource(R.drawable.icon_pay_with_third_party)
            binding.title.text = binding.root.context.getString(R.string.wallet_impr_third_party_purchase)
            binding.currencyIcon.setPadding(0)
        }
    }
}
