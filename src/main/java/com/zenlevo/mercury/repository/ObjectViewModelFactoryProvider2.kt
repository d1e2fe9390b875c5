/*
 * Builds an ObjectViewModelSavedStateFactory on each call, like ObjectViewModelFactoryProvider,
 * but passes no initialLoad, so the factory's default of true always applies.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ObjectViewModelFactoryProvider2(
    private val fragment: Fragment,
    private val objectIdProducer: () -> Long?,
    private val loader: suspend RepoDep.(Long) -> Any,
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment's RepoDep is looked up on each call, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return ObjectViewModelSavedStateFactory(
            loader = loader,
            fragment = fragment,
            objectIdProducer = objectIdProducer,
            dep = fragment.getRepoDep()
        )
    }
}
