/*
 * Supplies a ValueViewModel16Factory on each invoke, reading the fragment's RepoDep and
 * arg1Producer's value at that moment so the factory keeps that snapshot.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ValueViewModel16<T1, R : Any>(
    private val fragment: Fragment,
    private val arg1Producer: () -> T1,
    private val loader: suspend (RepoDep, T1) -> R,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = fragment.getRepoDep()
        return ValueViewModel16Factory(fragment, loader, dep, arg1Producer.invoke())
    }
}
