/*
 * Saved-state ViewModel factory bound to a fragment, holding a RepoDep, an initial-load flag,
 * producers for the object id and associated id, and a suspend loader taking parent and own ids.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercurymodel.ModelObject
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Intrinsics

/**
 * Null default args leave the SavedStateHandle without preset values.
 */
class ObjectViewModelFactoryWithAssociatedId(fragment: Fragment, val initialLoad: Boolean, val objectIdProducer: Function0<Long>, val associatedIdProducer: Function0<Long>, val dep: RepoDep, val loader: suspend RepoDep.(parent: Long, self: Long) -> ModelObject?) : AbstractSavedStateViewModelFactory(fragment, null){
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
