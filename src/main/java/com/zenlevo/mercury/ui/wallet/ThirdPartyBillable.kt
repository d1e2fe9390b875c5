/*
 * Defines what a screen offering third-party billing must expose: wallet and product view models,
 * saved-state toggles and the pending order it is waiting on. PendingOrder is Parcelable so it can
 * be kept in saved state, and waitingForOrderWithId matches an incoming id against it.
 */
package com.zenlevo.mercury.ui.wallet

import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import com.zenlevo.mercury.model.ProductPayload
import com.zenlevo.mercury.repository.PooledValueViewModel
import com.zenlevo.mercury.ui.common.SavedStateValueViewModel
import com.zenlevo.mercury.ui.common.WalletViewModel
import kotlinx.parcelize.Parcelize

interface ThirdPartyBillable {
    @Parcelize
    data class PendingOrder(val orderId: Long, val hasCheckedOnResume: Boolean) : Parcelable

    val walletViewModel: WalletViewModel
    val toggleGooglePay: SavedStateValueViewModel<Boolean>
    val toggleMoreOptions: SavedStateValueViewModel<Boolean>
    val iapProducts: PooledValueViewModel<ProductPayload, ProductPayload.Param>

    val pendingThirdPartyOrder: SavedStateValueViewModel<PendingOrder?>

    @Keep
    fun onThirdPartyBillingOrderDone(sender: View, orderId: Long)

    /**
     * Gives false when no order is pending; with pending orderId 42, an argument of 42 gives true
     * and 7 gives false.
     */
    fun waitingForOrderWithId(orderId: Long): Boolean = pendingThirdPartyOrder.result.value?.run { this.orderId == orderId } ?: false
}
