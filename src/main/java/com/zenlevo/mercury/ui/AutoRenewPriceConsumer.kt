/*
 * Turns a subscription offer into a SubscriptionPrice and pushes it into a MediatorLiveData, and
 * can be passed wherever an (Any?) -> Unit callback is expected. The price fields come from the
 * first phase with recurrenceMode 1, and a free one-time first phase supplies the trial period.
 */
package com.zenlevo.mercury.ui

import androidx.lifecycle.MediatorLiveData

import com.zenlevo.mercury.wallet.InAppBillingRepository

import com.android.billingclient.api.ProductDetails

class AutoRenewPriceConsumer
(
    private val target: MediatorLiveData<InAppBillingRepository.SubscriptionPrice>,
) : (Any?) -> Unit
{
    override fun invoke( source: Any?)
    {
        // Null or any type other than ProductDetails.SubscriptionOfferDetails throws ClassCastException here.
        val offer = source as ProductDetails.SubscriptionOfferDetails
        // If no phase has recurrenceMode 1, value stays null and the target keeps its previous
        // value.
        val recurringPhase =
            offer.pricingPhases.pricingPhaseList
                .firstOrNull {
                    it.recurrenceMode == 1
                }
        val value =
            if ( recurringPhase != null )
            {

                var trialPeriod: String? = null
                // A free one-time first phase is reported as the trial period.
                val firstPhase = offer.pricingPhases.pricingPhaseList.firstOrNull()

                // Example: phases [0 micros, recurrenceMode 3, P1W] then [4990000 micros,
                // recurrenceMode 1, P1M] give trial P1W and a price of 4990000 micros per P1M.
                if (firstPhase != null && firstPhase.isOneTime() && firstPhase.priceAmountMicros == 0L) {

                    trialPeriod = firstPhase.billingPeriod

                }
                InAppBillingRepository.SubscriptionPrice(
                    formatted = recurringPhase.formattedPrice,
                    amountMicros = recurringPhase.priceAmountMicros,
                    currencyCode = recurringPhase.priceCurrencyCode,
                    billingPeriod = recurringPhase.billingPeriod,
                    freeTrailPeriod = trialPeriod,
                )
            }
            else null
        value?.let {
            target.setValue( value )
        }
    }
}
