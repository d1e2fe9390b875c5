/*
 * Builds ViewModels by calling vmCtr on a RepoDep receiver with the handle, taking saved state
 * from the activity rather than the fragment.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConstructSavedVmFactory(
    fragment: Fragment,
    private val vmCtr: RepoDep.(handle: SavedStateHandle) -> ViewModel,
    activity: FragmentActivity
): AbstractSavedStateViewModelFactory(activity, null) {
    /**
     * Read once at construction, so every model this factory creates shares the same RepoDep.
     */
    val dep = fragment.getRepoDep()

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        dep.vmCtr(handle) as T
}
