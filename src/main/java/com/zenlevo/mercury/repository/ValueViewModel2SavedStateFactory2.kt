package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

 /**
  * Null default args leave the handle without the fragment's arguments, holding only saved state.
  */
 class ValueViewModel2SavedStateFactory2<T1, R:ContentHolder>(owner: Fragment,
                                                                      private val loader: suspend (RepoDep, T1) -> ResultPrep<R>,
                                                                      private val dep:RepoDep,
                                                                      private val arg1: T1) :
    AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val dynamicProperties = DynamicPropertyProvider.getDynamicProperties(handle)
        // The requested modelClass is not checked, so callers must request a type ValueViewModel3
        // satisfies.
        return ValueViewModel3(handle,dep,dynamicProperties.observer,loader,arg1 = arg1) as T

    }
}
