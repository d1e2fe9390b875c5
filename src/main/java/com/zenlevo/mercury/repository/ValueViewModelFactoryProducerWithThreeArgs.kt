/*
 * Lazily builds the saved-state factory for a ValueViewModel whose suspend loader takes RepoDep
 * and three arguments.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ValueViewModelFactoryProducerWithThreeArgs<T1, T2, T3, R : Any>(
    private val fragment: Fragment,
    private val arg1Producer: Function0<T1>,private val arg2Producer: Function0<T2>,private val arg3Producer: Function0<T3>,
    private val loader: suspend (RepoDep,T1,T2,T3) -> R
): Function0<ViewModelProvider.Factory> {
    /**
     * getRepoDep and the three producers are evaluated on each call, left to right, and their
     * results are fixed into the new factory.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ValueViewModelSavedStateFactoryWithThreeArgs(fragment,loader, fragment.getRepoDep(),arg1=arg1Producer(),arg2=arg2Producer(),arg3=arg3Producer())
}
