/*
 * Builds ViewModels through a two-argument constructor lambda, using a factory tied to the
 * fragment's saved-state registry.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConstructVmSavedStateFactory(
    arg1Producer: () -> Any?,
    arg2Producer: () -> Any?,
    owner: Fragment,
    private val vmCtr: (Any?, Any?) -> ViewModel
): AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Both producers run once, while the factory is being constructed. Every ViewModel this
     * instance creates therefore gets the same pair of arguments.
     */
    val arg1 = arg1Producer()
    val arg2 = arg2Producer()

    /**
     * key, modelClass and handle are all ignored. The cast to T is unchecked at runtime.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return vmCtr(arg1, arg2) as T
    }
}
