/*
 * Builds a ValueViewModel for a fragment whose loader runs the given loader with the captured
 * RepoDep as receiver. Whether the model refreshes on creation comes from the caller's flag. The
 * fragment's arguments go only to the base factory as its default arguments.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ActivityValueFactoryWithRefreshFlag(
    fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val loader: suspend RepoDep.() -> Any?,
    private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    /**
     * key and modelClass are ignored; every request gets a ValueViewModel, whatever T is.
     */
    public override fun <T : ViewModel> create(
        key: String, 
        modelClass: Class<T>, 
        handle: SavedStateHandle
    ): T {
        // A null loader result fails the cast to Any when the loader runs. The cast to T is
        // unchecked, so a mismatch with modelClass shows up only where the caller uses the model.
        return ValueViewModel<Any>(
            loader = { dep.loader() as Any },
            refreshOnCreate = refreshesOnInit
        ) as T
    }
}
