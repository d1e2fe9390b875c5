/*
 * Produces the factory lazily: each call fetches the fragment's repository dependency, casts it
 * unchecked to T, and pairs it with the loader.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ValueViewModel10Provider<T : RepoDep, V : Any>(
        private val fragment: Fragment,
        private val loader: suspend T.() -> V,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = fragment.getRepoDep() as T

        return ValueViewModel10Factory(fragment, loader, dep)
    }
}
