/*
 * Creates ViewModels tied to any SavedStateRegistryOwner, not only a Fragment, by giving vmCtr a
 * value read from arg1 and the SavedStateHandle that the base class supplies.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class KeySavedVMSavedStateFactory(
    arg1: Function0<Any?>,
    private val vmCtr: Function2<Any?, Any?, Any?>,
    savedStateOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(
    savedStateOwner,
    null
) {
    /**
     * Evaluated once at construction, not on each create call.
     */
    val arg1 = arg1.invoke()
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast to T is unchecked because of erasure, so a mismatched result fails later, at
        // its use.
        val k = vmCtr.invoke(arg1, handle) as T
        return k
    }
}
