package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * represents a function of the type
 * ``fun invoke(): ViewModelStore = fragment.viewModelStore``
 */
class ConstructVmStoreProducerWithThreeArgs(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Call only while the fragment is attached, or Fragment throws IllegalStateException.
     */
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
