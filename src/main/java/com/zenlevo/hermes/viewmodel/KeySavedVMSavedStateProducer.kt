/*
 * Builds a KeySavedVMSavedStateFactory on each invoke, resolving the saved-state owner lazily
 * through savedStateProducer instead of holding it directly.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

class KeySavedVMSavedStateProducer(
    private val savedStateProducer: Function0<Any?>,
    private val arg1Producer: Function0<Any?>,
    private val vmCtr: Function2<Any?, Any?, Any?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws ClassCastException if the producer returns something other than a
        // SavedStateRegistryOwner; this happens before arg1Producer runs inside the factory.
        val savedStateOwner = savedStateProducer.invoke() as SavedStateRegistryOwner
        val arg1Producer = arg1Producer
        return KeySavedVMSavedStateFactory(
            arg1Producer,
            vmCtr,
            savedStateOwner
        )
    }
}
