package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * represents a function of the type
 * ``fun invoke(): ViewModelStore = fragment.viewModelStore``
 */
class SavedVMStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException when read while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
