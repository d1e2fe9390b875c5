/*
 * Supplies a factory on demand: each invoke reads the fragment's RepoDep at call time and packs it
 * with the loader and refresh flag into a new FragmentValueFactory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class FragmentValueFactoryProducer<R : Any>(
    private val fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> R,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = fragment.getRepoDep()
        return FragmentValueFactory(fragment, refreshesOnInit, loader, dep)
    }
}
