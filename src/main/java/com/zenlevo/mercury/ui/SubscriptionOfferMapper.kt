/*
 * Acts as a callback that finds the subscription offer matching a fixed plan id and offer id in
 * each ProductDetails and sets it on a MediatorLiveData.
 */
package com.zenlevo.mercury.ui

import androidx.lifecycle.MediatorLiveData
import com.android.billingclient.api.ProductDetails

class SubscriptionOfferMapper(
    private val thisApply: MediatorLiveData<ProductDetails.SubscriptionOfferDetails>, private val planId: String,
    private val offerId: String,
) : Function1<ProductDetails, Unit> {
    /**
     * When no offer matches planId and offerId, setValue is not called.
     */
    override fun invoke(p1: ProductDetails) {
        // LiveData.setValue must run on the main thread, so this callback must be invoked there.
        findSubscriptionOffer(
            productDetails = p1,
            planId = planId,
            offerId = offerId
        )?.let(thisApply::setValue)
    }
}
