package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a [ValueViewModel] whose value is loaded by calling [loader] with [dep]
 * and [arg]. The saved state is kept in the given fragment's registry.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class MemoizedSavedStateViewModelFactory<Arg1, R : Any>(
    fragment: Fragment,
    private val loader: suspend (RepoDep, Arg1) -> R,
    private val dep: RepoDep,
    private val arg: Arg1) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key and modelClass are ignored. Every request returns a ValueViewModel bound to
     * dep and arg as captured at construction, so callers must request that class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ValueViewModel<R>(loader = { loader(dep, arg) }) as T

}
