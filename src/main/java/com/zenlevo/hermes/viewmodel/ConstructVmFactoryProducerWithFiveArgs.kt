/*
 * Holds a fragment, five argument producers and a five-argument constructor function, and on each
 * invoke wraps them in a new ConstructVmFactoryWithFiveArgs.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ConstructVmFactoryProducerWithFiveArgs(
    private val fragment: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val arg2Producer: Function0<Any?>,
    private val arg3Producer: Function0<Any?>,
    private val arg4Producer: Function0<Any?>,
    private val arg5Producer: Function0<Any?>,
    private val vmCtr : Function5<Any?,Any?,Any?,Any?,Any?, Any?>
):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
       // The five producers go first, then the fragment, then vmCtr; a separate factory is built
       // on every call.
       return ConstructVmFactoryWithFiveArgs(arg1Producer,arg2Producer,arg3Producer,arg4Producer, arg5Producer,fragment, vmCtr)
    }


}
