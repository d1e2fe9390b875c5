package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ConstructVmFactoryProducerWithFourArgs(
    private val fragment: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val arg2Producer: Function0<Any?>,
    private val arg3Producer: Function0<Any?>,
    private val arg4Producer: Function0<Any?>,
    private val vmCtr : Function4<Any?, Any?, Any?, Any?, Any?>
):Function0<ViewModelProvider.Factory> {
    /**
     * Argument order must match ConstructVmFactoryWithFourArgs's parameters, with fragment after
     * the producers; each call reruns all four producers.
     */
    override fun invoke(): ViewModelProvider.Factory {
       return ConstructVmFactoryWithFourArgs(arg1Producer,arg2Producer,arg3Producer,arg4Producer, fragment,vmCtr)
    }


}
