/*
 * Supplies a new ConstructVmFactoryWithThreeArgs on each invoke, built from the fragment, three
 * argument producers and a three-argument constructor function.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ConstructVmFactoryProducerWithThreeArgs(
    private val fragment: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val arg2Producer: Function0<Any?>,
    private val arg3Producer: Function0<Any?>,
    private val vmCtr : Function3<Any?, Any?, Any?, Any?>
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Each new factory runs all three producers once while it is being constructed.
        return ConstructVmFactoryWithThreeArgs(arg1Producer,arg2Producer,arg3Producer, fragment,vmCtr)
    }

}
