/*
 * Exposes a fragment's view model store as a callable supplier.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of [fragment].
 */
class ConsumableBillingFragmentStoreProvider7(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Reads the store afresh on each call.
     */
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
