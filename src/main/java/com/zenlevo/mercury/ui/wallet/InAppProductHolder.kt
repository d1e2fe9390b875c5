/*
 * List item for one purchasable product, also holding the billing repository that its view holder
 * uses to look up prices.
 */
package com.zenlevo.mercury.ui.wallet

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.PurchaseProduct
import com.zenlevo.mercury.wallet.InAppBillingRepository

class InAppProductHolder(val product: PurchaseProduct, val repo: InAppBillingRepository) :
    ListItemHolder() {
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        // Contents match when the other item is a product holder with an equal productId.
        return ((other as? InAppProductHolder)?.product?.productId) == product.productId
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return other is InAppProductHolder
    }

}
