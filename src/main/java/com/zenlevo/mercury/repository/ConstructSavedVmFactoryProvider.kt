/*
 * Defers building a ConstructSavedVmFactory until invoked, which is when requireActivity runs;
 * invoking before the fragment is attached throws IllegalStateException.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConstructSavedVmFactoryProvider(
    private val fragment: Fragment,
    private val vmCtr: RepoDep.(handle: SavedStateHandle) -> ViewModel
): () -> ConstructSavedVmFactory {
    override fun invoke() =
        ConstructSavedVmFactory(fragment, vmCtr, fragment.requireActivity())
}
