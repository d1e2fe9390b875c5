/*
 * Maps the dialog's chosen payment way onto the toggles: 1 selects Google Pay and 2 selects more
 * options. Other values leave the toggles unchanged but are still stored.
 */
package com.zenlevo.mercury.ui.wallet

private suspend fun ConsumableBillingFragment.onPaymentWaySelected(result: SelectPaymentWayDialog.Result) {
    if (result.paymentWay == 1) {
        toggleGooglePay.result.value = true
        toggleMoreOptions.result.value = false
    } else if (result.paymentWay == 2) {
        toggleGooglePay.result.value = false
        toggleMoreOptions.result.value = true
    }
    this.currentPaymentWay.result.value = result.paymentWay
}
