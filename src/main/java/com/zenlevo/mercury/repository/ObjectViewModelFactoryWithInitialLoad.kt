package com.zenlevo.mercury.repository

import com.zenlevo.mercurymodel.ModelObject
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Intrinsics

/**
 * Null default args, as in ObjectViewModelFactoryWithAssociatedId; the loader takes only the
 * object id, so no associated id producer is kept.
 */
class ObjectViewModelFactoryWithInitialLoad(
    fragment: Fragment,
    val initialLoad: Boolean,
    val objectIdProducer: Function0<Long>,
    val dep: RepoDep,
    val loader: suspend RepoDep.(Long) -> ModelObject?
) : AbstractSavedStateViewModelFactory(fragment, null){
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Depends on a reified type parameter, so it only works when inlined.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }
}
