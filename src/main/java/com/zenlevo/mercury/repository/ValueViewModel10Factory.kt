/*
 * Builds a ValueViewModel whose loader runs the stored loader with the stored dependency as
 * receiver through valueLoader10, with the fragment as saved-state owner and no default arguments.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The dependency is fixed at construction, so every view model this factory creates shares it.
 */
@PublishedApi
internal class ValueViewModel10Factory<A : RepoDep, V : Any>(
        fragment: Fragment,
        private val loader: suspend A.() -> V,
        private val dep: A,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Always builds a ValueViewModel, ignoring key and modelClass. The handle goes unused.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return ValueViewModel<V>(
                loader = { valueLoader10(loader, dep) },
        ) as T
    }
}
