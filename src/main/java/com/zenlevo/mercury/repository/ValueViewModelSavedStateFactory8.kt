/*
 * Creates ValueViewModel instances whose loader calls a suspend function with a stored RepoDep and
 * two arguments, ignoring the saved-state handle.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

 class ValueViewModelSavedStateFactory8<T1, T2, R : Any>(owner: Fragment,
                                                                        private val loader: suspend (RepoDep, T1, T2) -> R,
                                                                        private val dep: RepoDep,
                                                                        private val arg1: T1, private val arg2: T2) :
    AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // modelClass is not checked before the unchecked cast, so asking for a type ValueViewModel
        // does not satisfy fails at the caller. dep, arg1 and arg2 are shared by every instance
        // created.
        return ValueViewModel<R>(loader = ValueViewModelSuspendBlock8(loader, dep, arg1, arg2)) as T

    }
}
