/*
 * Each call yields a new saved-state factory owned by the fragment, with its arguments as
 * defaults, that builds ViewModels from one precomputed argument.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityVmFactoryProvider(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any,
    private val vmCtr: (Any) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        // arg1Producer runs once, when the factory is built; every create reuses the value.
        val arg1: Any = arg1Producer()

        // Only arg1 reaches vmCtr; the key, requested class and SavedStateHandle are ignored, and
        // the cast to T is unchecked.
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T = vmCtr(arg1) as T
    }
}
