package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * No default args are passed, so handles hold only restored state.
 */
class ObjectViewModelSavedStateFactory(
    fragment: Fragment,
    private val objectIdProducer: () -> Long?,
    private val dep: RepoDep,
    private val loader: suspend RepoDep.(Long) -> Any
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Every request, whatever its key or modelClass, yields an ObjectViewModel1 built on this
     * handle.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return ObjectViewModel1(handle, objectIdProducer, ObjectViewModelCreator(loader, dep))
            as T
    }
}
