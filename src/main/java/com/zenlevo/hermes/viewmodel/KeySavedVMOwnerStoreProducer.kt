/*
 * Fetches the ViewModelStore on each call from ownerProducer's result, which must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KeySavedVMOwnerStoreProducer(
    private val ownerProducer: Function0<Any?>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
