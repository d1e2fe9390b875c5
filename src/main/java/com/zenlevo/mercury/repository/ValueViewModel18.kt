/*
 * Works like ValueViewModel16 but with two arguments: each invoke reads the fragment's RepoDep,
 * calls arg1Producer and then arg2Producer, and passes the results with the loader into a new
 * ValueViewModel18Factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ValueViewModel18<T1, T2, R : Any>(
    private val fragment: Fragment,
    private val arg1Producer: () -> T1,
    private val arg2Producer: () -> T2,
    private val loader: suspend (RepoDep, T1, T2) -> R,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = fragment.getRepoDep()
        return ValueViewModel18Factory(fragment, loader, dep, arg1Producer.invoke(), arg2Producer.invoke())
    }
}
