package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a [ValueViewModel] whose value is loaded by calling [loader] with
 * [arg] and [dep]. The saved state is kept in the given fragment's registry.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class MemoizedWithSavedStateViewModelFactory<Arg, R : Any>(
    fragment: Fragment,
    private val refreshesOnInit : Boolean,
    private val loader: suspend (Arg, RepoDep) -> R,
    private val arg: Arg,
    private val dep: RepoDep) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key and modelClass are ignored: every request yields a ValueViewModel, so
     * callers must request that class. arg and dep stay fixed from factory construction.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ValueViewModel<R>(loader = { loader(arg, dep) }, refreshOnCreate = refreshesOnInit) as T

}
