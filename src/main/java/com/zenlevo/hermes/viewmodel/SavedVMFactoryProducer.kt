/*
 * Wraps a Fragment, arg1Producer and vmCtr so that a SavedVMFactory is built only when a factory
 * is first requested.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SavedVMFactoryProducer(
    private val fragment: Fragment,
    private val arg1Producer: Function0<Any?>,
    private val vmCtr: Function2<Any?, Any?, Any?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val fragment = fragment
        val arg1Producer = arg1Producer
        // Each invoke returns a distinct factory and calls arg1Producer again through its
        // constructor.
        return SavedVMFactory(
            arg1Producer,
            fragment,
            vmCtr
        )
    }
}
