/*
 * Turns billing response codes into BillingException values and selects subscription offers.
 * exceptionFromResponse groups codes into app reasons. exceptionForReason attaches a localized
 * message from messageForReason. Codes outside the known groups get reason 5, with the code
 * written into the message.
 */
package com.zenlevo.mercury.ui

import timber.log.Timber

import android.content.Context

import com.zenlevo.mercury.R
import com.zenlevo.mercury.wallet.BillingException

import com.android.billingclient.api.ProductDetails

/**
 * Keeps the coarse reason apart from the exact code, so code 4 yields reason 2 with underlyingCode
 * 4.
 */
internal fun exceptionForReason(
    context: Context,
    reason: Int,
    underlyingCode: Int,
): BillingException
{
    val message = messageForReason( context, reason )
    return BillingException(
        reason = reason,
        underlyingCode = underlyingCode,
        message = message,
    )
}

internal fun exceptionFromResponse(
    context: Context,
    code: Int,
): Throwable
{
    Timber.d( "BillingResponseCode $code" )
    return when ( code )
    {
        1 -> {
            exceptionForReason(
                context,
                1,
                code,
            )
        }

        -3,
        -2,
        -1,
        2,
        4,
        -> {
            // These five codes all map to reason 2, so they share one message.
            exceptionForReason(
                context,
                2,
                code,
            )
        }

        3 -> {
            exceptionForReason(
                context,
                3,
                code,
            )
        }

        7 -> {
            exceptionForReason(
                context,
                4,
                code,
            )
        }

        else -> {
            // Reason 5 skips messageForReason and puts the code into the string, so code 12
            // produces the unknown-error text containing 12.
            val message = context.getString(
                R.string.membership_billing_error_unknown,
                code,
            )
            BillingException(
                reason = 5,
                underlyingCode = code,
                message = message,
            )
        }
    }
}

private fun messageForReason(
    context: Context,
    reason: Int,
): String
{
    // A reason with no mapped string, such as 5, gives the literal "Unknown".
    return when ( reason )
    {
        1 -> {
            context.getString( R.string.membership_billing_error_user_canceled )
        }

        2 -> {
            context.getString( R.string.membership_billing_error_service_unavailable )
        }

        3 -> {
            context.getString( R.string.membership_billing_error_fail_to_bill )
        }

        4 -> {
            context.getString( R.string.membership_billing_error_unfinished )
        }

        10 -> {
            context.getString( R.string.web3_v0_in_app_purchase_unavailable )
        }

        else -> {
            "Unknown"
        }
    }
}

internal fun findSubscriptionOffer(
    productDetails: ProductDetails,
    planId: String,
    offerId: String?,
): ProductDetails.SubscriptionOfferDetails?
{
    // Returns null if there are no offers or none match planId. For example, offers (A, x) and (A,
    // y) with planId A and offerId z fall back to (A, x).
    val available = productDetails.subscriptionOfferDetails ?: return null
    if ( offerId == null )
    {
        return available.firstOrNull { it.basePlanId == planId }
    }
    // Prefer the exact offer, else fall back to the first offer of the base plan.
    return available.firstOrNull { it.basePlanId == planId && it.offerId == offerId }
        ?: available.firstOrNull { it.basePlanId == planId }
}

internal fun ProductDetails.PricingPhase.isOneTime(): Boolean
{
    // Because && binds tighter than ||, this is true for recurrenceMode 3, or for recurrenceMode 2
    // with exactly one billing cycle.
    return recurrenceMode == 3 ||
        recurrenceMode == 2 &&
            billingCycleCount == 1
}
