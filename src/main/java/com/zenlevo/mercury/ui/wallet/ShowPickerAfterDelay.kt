package com.zenlevo.mercury.ui.wallet

import kotlinx.coroutines.delay

// Waits briefly before opening the payment way picker; the map is not used.
private suspend fun showPickerAfterDelay(fragment: ConsumableBillingFragment, map: Map<String, Any?>) {
    // The wait is 500 ms. If the calling coroutine is cancelled during the wait, the picker never
    // opens.
    delay(500L)
    fragment.showPicker()
}
