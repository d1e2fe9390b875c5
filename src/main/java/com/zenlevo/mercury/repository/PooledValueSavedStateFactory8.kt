/*
 * A saved-state factory in which create builds each view model by running vmCtr on the fragment's
 * RepoDep, whatever key, class or handle is passed.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class PooledValueSavedStateFactory8(
    private val vmCtr: RepoDep.() -> Any,
    savedStateOwner: SavedStateRegistryOwner,
    private val fragment: Fragment
) : AbstractSavedStateViewModelFactory(savedStateOwner, null) {
    /**
     * Fetched once at construction, so later creates all reuse this RepoDep rather than asking the
     * fragment again.
     */
    val arg1 = fragment.getRepoDep()

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return arg1.vmCtr() as T
    }

}
