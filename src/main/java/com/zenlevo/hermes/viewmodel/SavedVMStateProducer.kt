/*
 * Defers building a SavedVMFactoryWithArgs until invoke, passing the Fragment, both argument
 * producers and the three-argument vmCtr through unchanged.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SavedVMStateProducer(
    private val fragment: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val arg2Producer: Function0<Any?>,
    private val vmCtr: Function3<Any?, Any?, Any?, Any?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val fragment = fragment
        val arg1Producer = arg1Producer
        val arg2Producer = arg2Producer
        // Both producers are called inside the new factory's constructor, once per invoke,
        // arg1Producer first.
        return SavedVMFactoryWithArgs(
            arg1Producer,
            arg2Producer,
            fragment,
            vmCtr
        )
    }
}
