/*
 * Builds a new ConstructVmFactoryWithOneArg from the stored fragment, argument producer and
 * one-argument constructor function each time it is invoked, passing them by name.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ConstructVmFactoryProducerWithOneArg(
    private val fragment: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val vmCtr: Function1<Any?, Any?>
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
       return ConstructVmFactoryWithOneArg(
           arg1Producer = arg1Producer,
           fragment = fragment,
           vmCtr = vmCtr
           )
    }


}
