/*
 * Supplies a ViewModelProvider.Factory for a Fragment, pairing the fragment's RepoDep with one
 * argument taken from arg1Producer.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentValueFactoryProducerWithArg<Arg, Output: Any>(
    private val fragment: Fragment,
    private val arg1Producer: () -> Arg,
    private val loader: suspend (RepoDep, Arg) -> Output
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dep: RepoDep = fragment.getRepoDep()
        // The argument is produced afresh on every invoke, after the RepoDep lookup.
        val arg1 = arg1Producer.invoke()
        return FragmentValueFactoryWithArg(fragment, loader, dep, arg1)
    }
}
