/*
 * Saved-state view model factory for a fragment that passes one stored value to a constructor
 * function. The key, modelClass and SavedStateHandle given to create are not used, so repeated
 * calls reuse the same arg1.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

// The argument is produced once, when the factory is built.
class ConstructVmFactoryWithOneArg(
    arg1Producer: Function0<Any?>,
    fragment: Fragment,
    private val vmCtr : Function1<Any?, Any?>
): AbstractSavedStateViewModelFactory(fragment, fragment.arguments){

    val arg1 = arg1Producer()
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The result of vmCtr is cast to T without checking it against modelClass.
        val result =vmCtr(this.arg1) as T
        return result
    }

}
