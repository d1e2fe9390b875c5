package com.zenlevo.mercury.repository

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a [ValueViewModel] whose value is loaded by calling [loader] with
 * [arg] and [dep]. The saved state is kept in the given activity's registry.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class ActivityMemoizedWithSavedStateViewModelFactory<Arg, R : Any>(
    private val refreshesOnInit: Boolean,
    private val loader: suspend (Arg, RepoDep) -> R,
    private val arg: Arg,
    private val dep: RepoDep,
    activity: FragmentActivity?) : AbstractSavedStateViewModelFactory(activity!!, null) {
    /**
     * key and modelClass are ignored, so callers must request ValueViewModel for
     * the unchecked cast to hold. Building this factory throws if activity is null.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ValueViewModel<R>(loader = { loader(arg, dep) }, refreshOnCreate = refreshesOnInit) as T

}
