/*
 * Creates a ValueViewModel whose loader calls valueViewModel18Create with the stored loader,
 * RepoDep and both arguments captured when the factory was built.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@PublishedApi
internal class ValueViewModel18Factory<T1, T2, R : Any>(
    fragment: Fragment,
    private val loader: suspend (RepoDep, T1, T2) -> R,
    private val dep: RepoDep,
    private val arg1: T1,
    private val arg2: T2,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Without refreshOnCreate, ValueViewModel's default applies, and the key and handle are
     * ignored.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ValueViewModel<R>(loader = { valueViewModel18Create(loader, dep, arg1, arg2) }) as T
}
