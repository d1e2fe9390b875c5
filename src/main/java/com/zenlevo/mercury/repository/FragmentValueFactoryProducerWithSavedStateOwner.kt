/*
 * Supplies a ViewModelProvider.Factory built from the fragment's RepoDep, one produced argument,
 * the loader and a saved-state Fragment.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentValueFactoryProducerWithSavedStateOwner<Arg: Any, Output: Any>(
    private val fragment: Fragment,
    private val arg1Producer: () -> Arg,
    private val savedStateProducer: () -> Fragment,
    private val loader: suspend (RepoDep, Arg) -> Output
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dep: RepoDep = fragment.getRepoDep()
        val arg1 = arg1Producer.invoke()
        // savedStateProducer runs last on each invoke; its Fragment, not the host fragment, goes
        // to the factory.
        return FragmentValueFactoryWithSavedStateOwner(loader, dep, arg1, savedStateProducer.invoke())
    }
}
