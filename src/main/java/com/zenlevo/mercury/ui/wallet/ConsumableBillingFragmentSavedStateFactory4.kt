package com.zenlevo.mercury.ui.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Saved-state view model factory that builds the view model through [vmCtr], passing [arg1]
 * and the [SavedStateHandle] of the request.
 */
class ConsumableBillingFragmentSavedStateFactory4(
    fragment: Fragment,
    private val vmCtr: (Any, SavedStateHandle) -> ViewModel
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    /**
     * Always Unit, so vmCtr never receives any other first argument from this factory.
     */
    val arg1: Any = Unit

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Runs only when no view model is stored under key; handle holds the state saved for it.
        val vm = vmCtr.invoke(arg1, handle)

        // Erasure means a wrong type fails later, where the caller uses the result.
        return vm as T // unchecked cast
    }
}
