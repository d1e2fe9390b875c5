package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercurymodel.ModelObject

/**
 * No default args are passed, so handles hold only restored state.
 */
class ObjectViewModelSavedStateFactory(
    fragment: Fragment,
    private val initialLoad: Boolean = true,
    private val objectIdProducer: () -> Long?,
    private val dep: RepoDep,
    private val loader: suspend RepoDep.(Long) -> Any
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Every request, whatever its key or modelClass, yields an ObjectViewModel for the produced id, its
     * objects kept in the pool under ModelObject.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val creator = ObjectViewModelCreator(loader, dep)
        return ObjectViewModel(initialLoad, { id, secondId -> creator(id, secondId) as ModelObject }, ModelObject::class, objectIdProducer()!!, null, dep.objectPool)
            as T
    }
}
