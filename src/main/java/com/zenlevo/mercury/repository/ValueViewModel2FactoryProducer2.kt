/*
 * Lazily supplies a saved-state factory that builds a ValueViewModel from a suspend loader taking
 * RepoDep and one argument.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ValueViewModel2FactoryProducer2<T1,R : Any>(
    private val thisValueViewModel2: Fragment,
    private val arg1Producer: Function0<T1>,
    private val loader: suspend (RepoDep,T1) -> R
): Function0<ViewModelProvider.Factory> {
    /**
     * Each call runs getRepoDep and arg1Producer again, so both must be ready when the factory is
     * requested.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ValueViewModel2SavedStateFactory2(thisValueViewModel2,loader, thisValueViewModel2.getRepoDep(),arg1 = arg1Producer())
}
