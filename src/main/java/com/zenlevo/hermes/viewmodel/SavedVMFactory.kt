/*
 * Creates Fragment-scoped ViewModels through the saved-state factory base, building each one from
 * a value fetched from arg1 and the SavedStateHandle.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedVMFactory(
    arg1: Function0<Any?>,
    fragment: Fragment,
    private val vmCtr: Function2<Any?, Any?, Any?>
) : AbstractSavedStateViewModelFactory(
    fragment,
    null
) {
    /**
     * arg1 runs when the factory is constructed, so its value is fixed for this factory's
     * lifetime.
     */
    val arg1 = arg1.invoke()
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The unchecked cast trusts vmCtr to return a ViewModel of the requested type T.
        val vmCtrInst = vmCtr.invoke(arg1, handle) as T
        return vmCtrInst
    }
}
