/*
 * Produces a ValueViewModelFactoryWithHasContent on demand, reading the fragment's repository
 * dependency and the loader argument when invoked rather than at construction.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ValueViewModelFactoryProducerWithHasContent<T : RepoDep, V : Any, A>(
        private val fragment: Fragment,
        private val arg1Producer: () -> A,
        private val refreshesOnInit: Boolean,
        private val hasContent: (V) -> Boolean,
        private val loader: suspend T.(A?) -> @UnsafeVariance V,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = fragment.getRepoDep() as T
        // arg1Producer runs on every invoke, and the value it returns is then fixed inside the
        // returned factory.
        val arg1 = arg1Producer()

        return ValueViewModelFactoryWithHasContent<T, V, A>(fragment, refreshesOnInit, hasContent, loader, dep, arg1)
    }
}
