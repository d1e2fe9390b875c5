/*
 * Creates a ValueViewModel whose loader calls loadValue with the stored loader and the RepoDep
 * fixed at construction, and passes refreshesOnInit on as refreshOnCreate.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@PublishedApi
internal class FragmentValueFactory<R : Any>(
    fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> R,
    private val dep: RepoDep,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * The key and handle go unused, and the new view model is cast to whatever T the provider
     * requested.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ValueViewModel<R>(loader = { loadValue(loader, dep) }, refreshOnCreate = refreshesOnInit) as T
}
