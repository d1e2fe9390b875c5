/*
 * Builds a ValueViewModel that loads by running the stored loader with the stored dependency as
 * receiver through valueLoader12. The fragment acts as saved-state owner with no default
 * arguments, and the dependency is fixed when the factory is built.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@PublishedApi
internal class ValueViewModel12Factory<A : RepoDep, V : Any>(
        fragment: Fragment,
        private val refreshesOnInit: Boolean,
        private val loader: suspend A.() -> V,
        private val dep: A,
) : AbstractSavedStateViewModelFactory(fragment, null) {

    /**
     * Unlike ValueViewModel10Factory, this forwards refreshesOnInit. hasContent is left at
     * ValueViewModel's default. key and modelClass are ignored.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast is unchecked, so erasure lets any requested T through and the result is always
        // a ValueViewModel.
        return ValueViewModel<V>(
                refreshOnCreate = refreshesOnInit,
                loader = { valueLoader12(loader, dep) },
        ) as T
    }
}
