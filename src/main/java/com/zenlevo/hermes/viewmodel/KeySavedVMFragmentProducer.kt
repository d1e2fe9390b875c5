/*
 * Supplies a ViewModelProvider.Factory on demand: each invoke wraps the stored Fragment,
 * arg1Producer and vmCtr in a new KeySavedVMFactory.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class KeySavedVMFragmentProducer(
    private val owner: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val vmCtr: Function2<Any?, Any?, Any?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = owner
        val arg1Producer = arg1Producer
        // A new factory per call means arg1Producer is invoked again every time.
        return KeySavedVMFactory(
            arg1Producer,
            owner,
            vmCtr
        )
    }
}
