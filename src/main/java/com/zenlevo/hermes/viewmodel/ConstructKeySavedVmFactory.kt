/*
 * Is itself a saved-state factory owned by the fragment, with its arguments as defaults.
 * arg1Producer runs once at construction, and each create passes that value plus the
 * SavedStateHandle to vmCtr.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConstructKeySavedVmFactory(
    arg1Producer: () -> Any,
    fragment: Fragment,
    private val vmCtr: (Any, SavedStateHandle) -> ViewModel,
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    val arg1: Any = arg1Producer()

    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T = vmCtr(arg1, handle) as T
}
