/*
 * Supplies the given fragment's own ViewModelStore on demand, as a no-argument function.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ConsumableBillingFragmentViewModelStoreProvider(
    private val owner: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
