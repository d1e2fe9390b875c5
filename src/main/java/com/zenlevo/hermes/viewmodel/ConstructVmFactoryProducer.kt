/*
 * Supplies a ViewModelProvider.Factory on demand. Each invoke builds a fresh saved-state factory
 * from the stored fragment, the argument producers and the constructor lambda.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConstructVmFactoryProducer(
    private val owner: Fragment,
    private val arg1Producer: () -> Any?,
    private val arg2Producer: () -> Any?,
    private val vmCtr: (Any?, Any?) -> ViewModel
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ConstructVmSavedStateFactory(
            arg1Producer,
            arg2Producer,
            owner,
            vmCtr
        )
    }
}
