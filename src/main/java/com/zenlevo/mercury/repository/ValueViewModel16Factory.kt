/*
 * Creates a ValueViewModel whose loader calls valueViewModel16Create with the stored loader,
 * RepoDep and argument, all fixed when the factory was built.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@PublishedApi
internal class ValueViewModel16Factory<T1, R : Any>(
    fragment: Fragment,
    private val loader: suspend (RepoDep, T1) -> R,
    private val dep: RepoDep,
    private val arg1: T1,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * No refreshOnCreate is passed, so ValueViewModel's default applies, and the key and handle go
     * unused.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ValueViewModel<R>(loader = { valueViewModel16Create(loader, dep, arg1) }) as T
}
