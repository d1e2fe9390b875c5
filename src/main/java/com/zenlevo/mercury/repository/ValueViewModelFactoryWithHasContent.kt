/*
 * Creates a ValueViewModel with a refresh-on-create flag, a hasContent predicate and a loader that
 * calls valueLoader14. That loader runs the stored loader with the fixed dependency as receiver
 * and the fixed, possibly null, argument. The fragment acts as saved-state owner with no default
 * arguments.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@PublishedApi
internal class ValueViewModelFactoryWithHasContent<A : RepoDep, V : Any, T>(
        fragment: Fragment,
        private val refreshesOnInit: Boolean,
        private val hasContent: (V) -> Boolean,
        private val loader: suspend A.(T?) -> V,
        private val dep: A,
        private val arg1: T?,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key, modelClass and handle go unused. The unchecked cast lets any requested R through, so
     * the result is always a ValueViewModel.
     */
    override fun <R : ViewModel> create(key: String, modelClass: Class<R>, handle: SavedStateHandle): R {
        return ValueViewModel<V>(
                refreshOnCreate = refreshesOnInit,
                hasContent = hasContent,
                loader = { valueLoader14(loader, dep, arg1) },
        ) as R
    }
}
