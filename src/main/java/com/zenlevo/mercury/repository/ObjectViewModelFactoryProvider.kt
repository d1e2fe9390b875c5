/*
 * Supplies a ViewModelProvider.Factory on demand. Each call builds a fresh
 * ObjectViewModelSavedStateFactory, so the fragment's RepoDep is read at that moment, while the
 * object id is read only later, when the factory creates its view model.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ObjectViewModelFactoryProvider(
    private val fragment: Fragment,
    private val initialLoad: Boolean,
    private val objectIdProducer: () -> Long?,
    private val loader: suspend RepoDep.(Long) -> Any,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ObjectViewModelSavedStateFactory(
            loader = loader,
            fragment = fragment,
            initialLoad = initialLoad,
            objectIdProducer = objectIdProducer,
            dep = fragment.getRepoDep()
        )
    }
}
