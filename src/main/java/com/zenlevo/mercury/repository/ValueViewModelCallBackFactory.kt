/*
 * Supplies a saved-state ViewModel factory bound to a fragment, whose create method throws
 * NullPointerException on every call, so it never returns a ViewModel.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

/**
 * The fragment serves as the saved-state registry owner, and its arguments become the default
 * values for each SavedStateHandle.
 */
@PublishedApi
internal class ValueViewModelCallBackFactory(
    fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val onDataReady: (Any?) -> Unit,
    private val loader: suspend (RepoDep) -> Any?,
    private val dep: RepoDep,
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        throw NullPointerException()
    }
}
