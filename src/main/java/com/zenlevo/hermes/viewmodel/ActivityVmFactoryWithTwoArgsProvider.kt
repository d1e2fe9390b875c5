/*
 * Each call yields a new saved-state factory owned by the fragment, with its arguments as
 * defaults, whose ViewModels take two precomputed values.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityVmFactoryWithTwoArgsProvider(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any,
    private val arg2Producer: () -> Any,
    private val vmCtr: (Any, Any) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        // Both producers run once when the factory is built, arg1Producer before arg2Producer, and
        // every create reuses the pair.
        val arg1: Any = arg1Producer()
        val arg2Producer1: Any = arg2Producer()

        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T = vmCtr(arg1, arg2Producer1) as T
    }
}
