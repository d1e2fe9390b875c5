/*
 * Creates ValueViewModel instances whose loader runs a suspend function against a stored RepoDep
 * and one argument. The base class gets null default arguments, and the saved-state handle is not
 * passed on to the ViewModel.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

 /**
  * dep and arg1 are captured once at construction, so every ViewModel this factory creates loads
  * with the same values.
  */
 class ValueViewModel2SavedStateFactory2<T1, R : Any>(owner: Fragment,
                                                                      private val loader: suspend (RepoDep, T1) -> R,
                                                                      private val dep:RepoDep,
                                                                      private val arg1: T1) :
    AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The requested modelClass is not checked, so callers must request a type ValueViewModel
        // satisfies.
        return ValueViewModel<R>(loader = ValueViewModel2SuspendBlock2(loader, dep, arg1)) as T

    }
}
