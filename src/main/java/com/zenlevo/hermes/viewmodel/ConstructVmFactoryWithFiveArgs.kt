/*
 * Builds a saved-state view model factory for a fragment, with the fragment's arguments as its
 * defaults, that makes each view model by calling vmCtr with five values worked out ahead of time.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

// The arguments are produced once, when the factory is built.
class ConstructVmFactoryWithFiveArgs(
    arg1Producer: Function0<Any?>,
    arg2Producer: Function0<Any?>,
    arg3Producer: Function0<Any?>,
    arg4Producer: Function0<Any?>,
    arg5Producer: Function0<Any?>,
    fragment: Fragment,
    private val vmCtr: Function5<Any?,Any?,Any?,Any?,Any?, Any?>
):AbstractSavedStateViewModelFactory(fragment, fragment.arguments){

    /**
     * Producers run in order arg1 to arg5, and every view model this factory creates gets these
     * same values.
     */
    val arg1 = arg1Producer()
    val arg2 = arg2Producer()
    val arg3 = arg3Producer()
    val arg4 = arg4Producer()
    val arg5 = arg5Producer()

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
       // The key, class and handle are not passed to vmCtr, and its result is cast to T unchecked.
       return vmCtr(arg1, arg2, arg3, arg4, arg5) as T
    }


}
