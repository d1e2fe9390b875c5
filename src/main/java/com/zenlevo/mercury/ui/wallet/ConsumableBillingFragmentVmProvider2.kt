/*
 * Pairs a fragment with a view model builder and hands out saved-state factories on demand.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Produces the saved-state factory for the view model of [fragment].
 */
class ConsumableBillingFragmentVmProvider2(
    private val fragment: Fragment,
    private val vmCtr: (Any, SavedStateHandle) -> ViewModel
) : () -> ViewModelProvider.Factory {
    /**
     * Each call makes a new factory, whose builder gets Unit and the request's saved-state handle.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ConsumableBillingFragmentSavedStateFactory2(fragment, vmCtr)
}
