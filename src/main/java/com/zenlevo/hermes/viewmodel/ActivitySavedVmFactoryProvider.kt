/*
 * Each call builds a saved-state ViewModel factory owned by the fragment's host activity. Its
 * defaults come from the activity intent's extras, and there are none when the intent is null.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivitySavedVmFactoryProvider(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any,
    private val vmCtr: (Any, SavedStateHandle) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is detached, so invoke must be called only while it
     * is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(
        fragment.requireActivity(), fragment.requireActivity().intent?.extras
    ) {
        val arg1: Any = arg1Producer()

        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T = vmCtr(arg1, handle) as T
    }
}
