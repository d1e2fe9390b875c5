/*
 * Saved-state view model factory bound to the fragment and its arguments bundle that builds view
 * models by calling a three-argument constructor function with stored values. create ignores its
 * key, modelClass and handle parameters, so every call on one instance passes identical arguments.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

// The arguments are produced once, when the factory is built.
class ConstructVmFactoryWithThreeArgs(
    arg1Producer: Function0<Any?>,
    arg2Producer: Function0<Any?>,
    arg3Producer: Function0<Any?>,
    fragment: Fragment,
    private val vmCtr : Function3<Any?, Any?, Any?, Any?>
): AbstractSavedStateViewModelFactory(fragment, fragment.arguments){

    /**
     * Producers run in order arg1, arg2, arg3 during construction, after the superclass
     * constructor.
     */
    val arg1 = arg1Producer()
    val arg2 = arg2Producer()
    val arg3 = arg3Producer()

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Unchecked cast; modelClass is not consulted when choosing what to return.
        val result = vmCtr(arg1,arg2,arg3) as T
        return result
    }


}
