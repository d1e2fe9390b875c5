/*
 * Supplies a ListSavedStateFactoryWithThreeArgs wherever a factory producer is expected; each
 * invoke builds a new factory bound to the fragment, builder and page size.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListFactoryProviderWithThreeArgs(
    private val fragment : Fragment ,
    private val arg1Producer: () -> Any?,
    private val arg2Producer: () -> Any?,
    private val arg3Producer: () -> Any?,
    private val repositoryBuilder : (RepoDep, Any?, Any?, Any?) -> Any?,
    private val pageSize: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        val dep = fragment.getRepoDep()

            // Producers run once per invoke, arg1 to arg3, after getRepoDep; the factory keeps
            // these values, so later producer results never reach it.
            val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        return ListSavedStateFactoryWithThreeArgs(
            fragment,
            repositoryBuilder,
            dep, arg1, arg2, arg3, pageSize = pageSize)

    }
}
