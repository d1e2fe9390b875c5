package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

/**
 * Keeps refreshesOnInit, loader and dep for create; fragment goes only to the superclass
 * constructor and is not kept.
 */
class ActivityValueSavedStateFactory(
    fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> Any?,
    private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The view model type is reified and only known where the caller is inlined.
        throw UnsupportedOperationException()
    }
}
