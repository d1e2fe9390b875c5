/*
 * Fills a product cell from an InAppProductHolder: the product, a price as LiveData, and a
 * discount label.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellPurchaseProductBinding

class InAppProductViewHolder(val binding: CellPurchaseProductBinding) :
    ListItemViewHolder<InAppProductHolder>(binding) {
    override fun onBind(itemHolder: InAppProductHolder) {
        binding.product = itemHolder.product
        binding.price = itemHolder.run {
            when {
                // Second-party products get their price from the repository by productId; others
                // wrap the product's own formatted price, which is null if price is null.
                product.fromSecondParty -> repo.getProductPrice(product.productId)
                else -> MutableLiveData(product.price?.toDisplayAmountWithSymbol())
            }
        }
        // The label text is always set, but it is shown only when discountRate is positive, so 0
        // hides it.
        binding.discount.isVisible = itemHolder.product.discountRate > 0
        binding.discount.text = binding.root.context.getString(
            R.string.web3_v0_discount_percentage,
            itemHolder.product.discountRate
        )
    }
}
