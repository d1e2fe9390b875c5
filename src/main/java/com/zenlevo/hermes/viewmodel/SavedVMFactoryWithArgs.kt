/*
 * Extends the single-argument pattern to two precomputed values: both producers run at
 * construction, and each create passes arg1, arg2 and the SavedStateHandle to vmCtr in that order.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedVMFactoryWithArgs(
    arg1: Function0<Any?>,
    arg2: Function0<Any?>,
    fragment: Fragment,
    private val vmCtr: Function3<Any?, Any?, Any?, Any?>
) : AbstractSavedStateViewModelFactory(
    fragment,
    null
) {
    /**
     * arg1 is evaluated before arg2 because property initializers run in declaration order.
     */
    val arg1 = arg1.invoke()
    val arg2 = arg2.invoke()
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // vmCtr must accept its arguments in the order arg1, arg2, handle; the returned object is
        // cast unchecked to T.
        val k = vmCtr.invoke(arg1, arg2, handle) as T
        return k
    }
}
