/*
 * Hands out a ViewModelProvider.Factory for a fragment, carrying an initial-load flag, object and
 * associated id producers, and a RepoDep loader keyed by parent and own id.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercurymodel.ModelObject
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Intrinsics

class ObjectViewModelFactoryProducerWithAssociatedId(val fragment: Fragment, val initialLoad: Boolean, val objectIdProducer: Function0<Long>, val associatedIdProducer: Function0<Long>, val loader: suspend RepoDep.(parent: Long, self: Long) -> ModelObject?) : Function0<ViewModelProvider.Factory>{

    override fun invoke(): ViewModelProvider.Factory {
        // Looks up the fragment's RepoDep first, and its result is discarded.
        fragment.getRepoDep()
        // Depends on a reified type parameter, so it only works when inlined.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }
}
