package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * represents a function of the type
 * ``fun invoke(): ViewModelStore = owner.viewModelStore``
 */
class KeyedVMOwnerStoreProducer(
    private val ownerProducer: Function0<Any?>
) : Function0<ViewModelStore> {
    /**
     * Fails with ClassCastException when the produced owner is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
