/*
 * Builds ViewModels for a Fragment's saved-state registry by passing a value taken once from arg1
 * and the SavedStateHandle to vmCtr.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class KeySavedVMFactory(
    arg1: Function0<Any?>,
    owner: Fragment,
    private val vmCtr: Function2<Any?, Any?, Any?>
) : AbstractSavedStateViewModelFactory(
    owner,
    null
) {
    /**
     * This value is read once, when the factory is built, so every create call reuses it.
     */
    val arg1 = arg1.invoke()
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not consulted, so vmCtr's result is returned for any requested
        // class.
        val k = vmCtr.invoke(arg1, handle) as T
        return k
    }
}
