/*
 * Builds a ValueViewModel whose loader runs the given loader against the captured RepoDep, with
 * refresh on creation always on. Only the fragment and its arguments go to the base factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ActivityValueRefreshingFactory(
    fragment: Fragment,
    private val loader: suspend RepoDep.() -> Any?,
    private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    /**
     * key and modelClass are unused, and refreshesOnInit is fixed to true, unlike
     * ActivityValueFactoryWithRefreshFlag.
     */
    public override fun <T : ViewModel> create(
        key: String, 
        modelClass: Class<T>, 
        handle: SavedStateHandle
    ): T {
        // A null loader result fails the cast to Any when loading. The cast to T is unchecked, so
        // a mismatched modelClass surfaces only at the caller.
        return ValueViewModel<Any>(
            loader = { dep.loader() as Any },
            refreshOnCreate = true
        ) as T
    }
}
