/*
 * Works like the key-saved factories, but vmCtr receives only the value from arg1, so the
 * SavedStateHandle reaches the base class and is never passed to the ViewModel.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class KeyedVMSavedStateFactory(
    arg1: Function0<Any?>,
    private val vmCtr: Function1<Any?, Any?>,
    savedStateOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(savedStateOwner, null) {
    /**
     * Read once per factory instance, and shared by every ViewModel it creates.
     */
    val arg1 = arg1.invoke()
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // handle, key and modelClass are all unused here, so the result depends only on arg1.
        val vmCtrInst = vmCtr.invoke(arg1) as T
        return vmCtrInst
    }
}
