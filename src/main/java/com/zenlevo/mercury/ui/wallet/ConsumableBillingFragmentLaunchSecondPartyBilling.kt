/*
 * Runs a one-time in-app product purchase from the wallet fragment while the tapped view shimmers.
 * The server first checks that the current second-party vendor may sell the product, then the
 * billing repository launches the store flow. Each outcome is logged to telemetry. A DONE result
 * is broadcast, any other result is shown as a pending notice, and failures go to error handling.
 * The helpers below fill in the same telemetry parameters as the lambdas inside the purchase call.
 */
package com.zenlevo.mercury.ui.wallet

import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.PurchaseProduct
import com.zenlevo.mercury.model.getCurrentSecondPartyVendor
import com.zenlevo.mercury.ui.common.ON_PURCHASE_SUCCESSFULLY
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireBillingRepository
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.wallet.BillingException
import com.zenlevo.mercury.wallet.PurchaseAckResult
import com.zenlevo.mercury.wallet.with
import com.facebook.shimmer.ShimmerFrameLayout
import timber.log.Timber

internal suspend fun ConsumableBillingFragment.launchSecondPartyBilling(
    sender: ShimmerFrameLayout,
    product: PurchaseProduct,
    uuid: String,
    telemeter: Telemeter,
) {
    sender.hideShimmer()
    sender.showShimmer(true)
    try {
        // If this check throws, the store flow is never launched and the exception falls to one of
        // the catches below.
        requireClient()
            .checkCanPurchaseProduct(getCurrentSecondPartyVendor(), product.productGUID)
        val transactionStatus =
            requireBillingRepository().launchInAppProductBillingFlow(
                requireActivity(),
                uuid,
                product.productId
            )

        // This is logged as succeeded for both DONE and pending results, before the two are told
        // apart.
        telemeter.log("top_up_succeeded") { with(product) }
        // Only a DONE acknowledgement notifies listeners and refreshes the wallet; any other
        // result is reported as pending review.
        if (transactionStatus is PurchaseAckResult.DONE) {
            broadcaster.broadcast(ON_PURCHASE_SUCCESSFULLY, Unit)
            walletViewModel.refresh(null)
            // Only a mismatched user that has a social id triggers the extra notice naming that
            // id.
            val socialId = transactionStatus.mismatchedUser?.socialId
            if (socialId != null) {
                alertNotice(
                    getString(R.string.membership_your_purchase_was_successful),
                    getString(R.string.membership_switch_another_payment_method_hint, socialId),
                )
            }
            return
        }
        Timber.d("Pending purchase")
        alertNotice(R.string.web3_v0_need_review_transaction_tip)
    } catch (exception: BillingException) {
        // User cancellations are logged apart from failures, and both carry the exception reason.
        telemeter.log(if (exception.userCanceled) "top_up_canceled" else "top_up_failed") {
            with(product)
            param("reason", exception.reason)
        }
        handleBillingException(exception)
    } catch (exception2: Exception) {
        telemeter.log("top_up_failed") { with(product) }
        handleError(exception2)
    } finally {
        // This runs on every path, including the early return after DONE, so the shimmer never
        // stays on.
        sender.hideShimmer()
    }
}

/*
 * The telemetry parameters of the purchase events above, in the form the stand-ins
 * BillingDispatchFunction and PurchaseProductLambda call them.
 */
fun attachProduct(product: PurchaseProduct, builder: TelemetryParamBuilder): Any {
    builder.with(product)
    return Unit
}

fun attachProductDetails(product: PurchaseProduct, builder: TelemetryParamBuilder): Any {
    builder.with(product)
    return Unit
}

fun attachFailureReason(product: PurchaseProduct, exception: BillingException, builder: TelemetryParamBuilder): Any {
    builder.with(product)
    builder.param("reason", exception.reason)
    return Unit
}
