/*
 * Produces the factory lazily: each call fetches the fragment's repository dependency, casts it
 * unchecked to T, and hands it to ValueViewModel12Factory with refreshesOnInit and the loader.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ValueViewModel12Provider<T : RepoDep, V : Any>(
        private val fragment: Fragment,
        private val refreshesOnInit: Boolean,
        private val loader: suspend T.() -> @UnsafeVariance V,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = fragment.getRepoDep() as T

        return ValueViewModel12Factory(fragment, refreshesOnInit, loader, dep)
    }
}
