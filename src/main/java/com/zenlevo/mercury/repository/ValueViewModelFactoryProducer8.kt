/*
 * Lazily supplies a saved-state factory for a ValueViewModel whose suspend loader takes RepoDep
 * plus two arguments.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ValueViewModelFactoryProducer8<T1,T2, R : Any>(
    private val thisValueViewModel: Fragment,
    private val arg1Producer: Function0<T1>,private val arg2Producer: Function0<T2>,
    private val loader: suspend (RepoDep,T1,T2) -> R
): Function0<ViewModelProvider.Factory> {
    /**
     * getRepoDep and both producers run on each invocation, in source order: dep first, then arg1,
     * then arg2.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ValueViewModelSavedStateFactory8(thisValueViewModel,loader, thisValueViewModel.getRepoDep(),arg1=arg1Producer(),arg2=arg2Producer())
}
