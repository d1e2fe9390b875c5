/*
 * Each call builds a new saved-state ViewModel factory owned by the fragment, with the fragment's
 * arguments as defaults. arg1Producer runs once per factory, and vmCtr receives its value on every
 * create.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityKeyedVmFactoryProvider(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any,
    private val vmCtr: (Any) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        val arg1: Any = arg1Producer()

        // The key, requested class and handle go unused, and the result is cast to T without a
        // check.
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T = vmCtr(arg1) as T
    }
}
