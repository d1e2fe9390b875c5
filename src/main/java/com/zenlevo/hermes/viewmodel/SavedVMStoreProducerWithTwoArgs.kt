package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * represents a function of the type
 * ``fun invoke(): ViewModelStore = fragment.viewModelStore``
 */
class SavedVMStoreProducerWithTwoArgs(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Read on each call, so the fragment must be attached by then.
     */
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
