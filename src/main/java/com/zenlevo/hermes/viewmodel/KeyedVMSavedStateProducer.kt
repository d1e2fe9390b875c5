/*
 * On each invoke, pairs a lazily resolved SavedStateRegistryOwner with arg1Producer and a
 * one-argument vmCtr in a new KeyedVMSavedStateFactory.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

class KeyedVMSavedStateProducer(
    private val savedStateProducer: Function0<Any?>,
    private val arg1Producer: Function0<Any?>,
    private val vmCtr: Function1<Any?, Any?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Any result that is not a SavedStateRegistryOwner makes this cast throw at factory
        // creation.
        val savedStateOwner = savedStateProducer.invoke() as SavedStateRegistryOwner
        val arg1Producer = arg1Producer
        return KeyedVMSavedStateFactory(arg1Producer, vmCtr, savedStateOwner)
    }
}
