package com.zenlevo.mercury.ui

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import billing.ProductDetails

class SubscriptionOfferMapper(
    private val thisApply: juV4ToQo1O1zgtYU1yPy2N, private val planId: String,
    private val offerId: String,
) : Function1<ProductDetails, Unit> {
    /**
     * When no offer matches planId and offerId, hbd2wmjKEW is not called.
     */
    override fun invoke(p1: ProductDetails) {
        findSubscriptionOffer(
            productDetails = p1,
            planId = planId,
            offerId = offerId
        )?.let(thisApply::hbd2wmjKEW)
    }
}
