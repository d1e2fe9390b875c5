/*
 * Helpers for a wallet screen that keep loading, error, empty and list views in step with a
 * refreshable product source, and that run third-party purchases. A purchase asks the client to
 * start an order, saves it in pendingThirdPartyOrder.result and opens any returned link. Two paths
 * then finish it: a status check when the screen returns, and a top-up event from the RTM client.
 * Whichever path matches the order first clears it before calling onThirdPartyBillingOrderDone, so
 * the other path returns early on null. Billing errors either open a web modal offering more
 * payment options or go to handleError.
 */
package com.zenlevo.mercury.ui.wallet

import timber.log.Timber
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import com.zenlevo.hermes.utils.Finalizable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.databinding.PagingStateBinding
import com.zenlevo.mercury.model.PurchaseProduct
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.ValueRefreshable
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.openWebPage
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.utils.showShimmer
import com.zenlevo.mercury.wallet.BillingException
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * Example: loading with null items shows only the loading view and hides the list. A finished,
 * error-free state with empty items shows the empty view and keeps the list visible.
 */
private fun <T> updateContentStatus(
    emptyHandler: (T) -> Boolean,
    binding: PagingStateBinding,
    view: FixedSizeRecyclerView,
    stateAndItems: Pair<DeprecatedLoadState?, T?>,
) {
    val (state, items) = stateAndItems
    // if items non-null, let emptyHandler check for emptiness
    val isEmpty = items?.let { emptyHandler(it) } != false
    // finished once a state is known and it is not loading
    val finished = state?.let { !it.isLoading } == true
    binding.loadingRoot.visibility = if (!finished && isEmpty) VISIBLE else GONE
    // error UI
    binding.errorRoot.visibility = if (state?.hasError == true) VISIBLE else GONE
    // Only the ERROR subtype supplies a message; every other state sets the title to null.
    val errorMsg = (state as? DeprecatedLoadState.ERROR)?.throwable?.localizedMessage
    binding.errorTitle.text = errorMsg
    // empty UI
    binding.emptyRoot.visibility = if (isEmpty && finished) VISIBLE else GONE
    // content list
    val showList = !(state == null || !finished || state.hasError)
    // Non-empty items keep the list visible even while loading or after an error.
    view.visibility = if (isEmpty && !showList) GONE else VISIBLE
}

/**
 * Watches a refreshable ValueRefreshable to manage its content UI state.
 */
fun <T : Any> NavFragment.bindContentStatus(
    iapProducts: ValueRefreshable<T>,
    listView: FixedSizeRecyclerView,
    stateView: PagingStateBinding,
    emptyHandler: (T) -> Boolean,
) {
    listOf(stateView.retryButton, stateView.emptyActionButton)
        .forEach { it.setOnClick { iapProducts.refresh() } }
    // Both streams feed one observer, and debounce(100) merges bursts such as a state and a result
    // changing together into one update.
    combineLatest(iapProducts.refreshState, iapProducts.result)
        .debounce(100)
        .safeObserver(viewLifecycleOwner) {
            updateContentStatus(
                emptyHandler,
                stateView,
                listView,
                it
            )
        }
}

/**
 * Does nothing when there is no pending order or it was already checked once.
 */
fun <T> T.checkPendingOrderIfNeeded() where T : NavFragment, T : ThirdPartyBillable {
    val pendingOrder = pendingThirdPartyOrder.result.value ?: return
    if (pendingOrder.hasCheckedOnResume) return
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            val userAssetOrder = requireClient().getUserAssetOrder(pendingOrder.orderId)
            // The pending order may have changed while the request was running
            val pendingOrder2 = pendingThirdPartyOrder.result.value
            if (pendingOrder2 == null || pendingOrder2.hasCheckedOnResume) return@launch
            // Any status other than 2 marks the order checked, so later calls skip the request
            // until a new order replaces it.
            if (userAssetOrder.orderStatus != 2) {
                pendingThirdPartyOrder.result.value = pendingOrder2.copy(hasCheckedOnResume = true)
            } else {
                // The order is cleared before the callback, so a later top-up event for the same
                // order finds null and does nothing.
                pendingThirdPartyOrder.result.value = null
                onThirdPartyBillingOrderDone(requireView(), pendingOrder2.orderId)
            }
        } catch (e: Exception) {
            // Failures are only logged; hasCheckedOnResume stays false, so the next call asks
            // again.
            Timber.d("Failed to check order $e")
        }
    }
}

/**
 * Reasons 2, 3 and 10 open the modal with failed=true only when the wallet's third-party status is
 * 1 and more options exist; otherwise they go to handleError. Reasons 1 and 4 open it with
 * failed=false under the same test and otherwise show nothing. Any other reason goes to
 * handleError.
 */
fun <T> T.handleBillingException(ex: BillingException) where T : NavFragment, T : ThirdPartyBillable {
    when (ex.reason) {
        2, 3, 10 -> {
            if (walletViewModel.result.value?.thirdPartyIapStatus?.toInt() == 1 &&
                iapProducts.result.value?.moreOptions?.isNotEmpty() == true
            ) {
                openWebBridge(
                    path = "more-payment-modal",
                    mode = WebBridgeMode.MODAL,
                    queryParameters = mapOf("failed" to true)
                )
            } else {
                handleError(ex)
            }
        }

        1, 4 -> {
            if (walletViewModel.result.value?.thirdPartyIapStatus?.toInt() == 1 &&
                iapProducts.result.value?.moreOptions?.isNotEmpty() == true
            ) {
                openWebBridge(
                    "more-payment-modal",
                    WebBridgeMode.MODAL,
                    queryParameters = mapOf("failed" to false)
                )
            }
        }

        else -> {
            handleError(ex)
        }
    }
}

fun <T> T.launchThirdPartyBilling(sender: ShimmerFrameLayout, product: PurchaseProduct) where T : NavFragment, T : ThirdPartyBillable {
    // Every lifecycle state except DESTROYED passes this check.
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        // With no current view there is no scope to launch in, so the purchase is skipped.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch {
            try {
                // Shimmer stays on the sender until the purchase request is done
                val finalizable = sender.showShimmer()
                try {
                    val response = requireClient().startThirdPartyPurchase(product.productId)
                    // The order starts unchecked, so the next checkPendingOrderIfNeeded queries
                    // its status.
                    pendingThirdPartyOrder.result.value = ThirdPartyBillable.PendingOrder(response.orderId, false)
                    val link = response.link
                    // With no link, no page opens, but the order still stays pending.
                    if (!link.isNullOrEmpty()) {
                        openWebPage(link)
                    }
                } catch (e: Exception) {
                    handleError(e)
                } finally {
                    // The shimmer is removed whether the request succeeds or throws.
                    finalizable.finalize()
                }
            } catch (e: Exception) {
                // Catches failures from showShimmer itself, which runs outside the inner try.
                handleError(e)
            }
        }
    }
}

/**
 * Top-up events with a null id or one that does not match the pending order are ignored.
 */
fun <T> T.listenThirdPartyBillingDone() where T : NavFragment, T : ThirdPartyBillable {
    requireRtmClient().addRtmEventHandler(this, object : RtmClient.RtmEventHandler() {
        override fun handleMessageEvent(event: RtmMessage) = false
        override fun handleTopUpArrived(orderId: Long?) {
            val pendingOrder = pendingThirdPartyOrder.result.value ?: return
            if (orderId != null && pendingOrder.orderId == orderId) {
                pendingThirdPartyOrder.result.value = null
                lifecycleScope.launch {
                    onThirdPartyBillingOrderDone(requireView(), orderId)
                }
            }
        }
    })
}

/*
 * Bodies of the lambdas above in the form the stand-in WalletDispatchFunction calls them: the
 * retry and empty-state buttons refresh the list; a request's spinner is the shimmer over the
 * tapped cell.
 */
fun refreshOnButtonClick(refreshable: ValueRefreshable<*>, button: Button): Any {
    refreshable.refresh()
    return Unit
}

/**
 * The caller must finalize the returned Finalizable to remove the shimmer, as
 * launchThirdPartyBilling does in its finally block.
 */
fun showShimmerOverlay(sender: ShimmerFrameLayout, fragment: NavFragment): Finalizable = sender.showShimmer()
