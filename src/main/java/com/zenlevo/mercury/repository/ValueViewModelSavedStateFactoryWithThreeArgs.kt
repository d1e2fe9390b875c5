package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

 /**
  * Passing null default args means the handle holds only restored saved state, not the fragment's
  * arguments.
  */
 class ValueViewModelSavedStateFactoryWithThreeArgs<T1, T2, T3, R : Any>(owner: Fragment,
                                                                            private val loader: suspend (RepoDep, T1, T2, T3) -> R,
                                                                            private val dep: RepoDep,
                                                                            private val arg1: T1, private val arg2: T2, private val arg3: T3) :
    AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // modelClass is ignored and the cast is unchecked, so asking for a type other than
        // ValueViewModel fails at the caller.
        return ValueViewModel<R>(loader = { loader(dep, arg1, arg2, arg3) }) as T

    }
}
