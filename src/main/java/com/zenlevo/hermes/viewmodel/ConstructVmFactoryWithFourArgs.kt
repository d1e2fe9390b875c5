/*
 * Saved-state view model factory tied to the fragment and its arguments bundle that passes four
 * stored values to a constructor function. create ignores key, modelClass and the
 * SavedStateHandle, so every view model this instance builds gets the same four values.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

// The arguments are produced once, when the factory is built.
class ConstructVmFactoryWithFourArgs(
    arg1Producer: Function0<Any?>,
    arg2Producer: Function0<Any?>,
    arg3Producer: Function0<Any?>,
    arg4Producer: Function0<Any?>,
    fragment: Fragment,
    private val vmCtr: Function4<Any?, Any?, Any?, Any?, Any?>
):AbstractSavedStateViewModelFactory(fragment, fragment.arguments){

    /**
     * Evaluated in order arg1 to arg4; if any producer throws, the factory is not constructed.
     */
    val arg1 = arg1Producer()
    val arg2 = arg2Producer()
    val arg3 = arg3Producer()
    val arg4 = arg4Producer()

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
       // Unchecked cast: whatever vmCtr returns is handed back as T without comparing it to
       // modelClass.
       return vmCtr(arg1, arg2, arg3, arg4) as T
    }


}
