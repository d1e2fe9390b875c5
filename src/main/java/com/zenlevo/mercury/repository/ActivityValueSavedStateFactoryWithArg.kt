package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

/**
 * Like dep, arg1 is fixed at construction and kept for create; fragment reaches only the
 * superclass constructor.
 */
class ActivityValueSavedStateFactoryWithArg(
    fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep, Any?) -> Any?,
    private val dep: RepoDep,
    private val arg1: Any?
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The view model type is reified and only known where the caller is inlined.
        throw UnsupportedOperationException()
    }
}
