/*
 * Supplies a ListSavedStateFactoryWithFiveArgs wherever a factory producer function is expected;
 * each invoke builds a new factory bound to the same fragment, repository builder and page size.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListFactoryProviderWithFiveArgs(
    private val fragment : Fragment ,
    private val arg1Producer: () -> Any?,
    private val arg2Producer: () -> Any?,
    private val arg3Producer: () -> Any?,
    private val arg4Producer: () -> Any?,
    private val arg5Producer: () -> Any?,
    private val repositoryBuilder : (RepoDep, Any?, Any?, Any?, Any?, Any?) -> Any?,
    private val pageSize: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        val dep = fragment.getRepoDep()

            // Producers run once per invoke, in order arg1 to arg5, after getRepoDep; the factory
            // keeps these values, so later producer results never reach it.
            val arg1 = arg1Producer()
        val arg2 = arg2Producer()
        val arg3 = arg3Producer()
        val arg4 = arg4Producer()
        val arg5 = arg5Producer()
        return ListSavedStateFactoryWithFiveArgs(
            fragment,
            repositoryBuilder,
            dep, arg1, arg2, arg3,arg4,arg5, pageSize = pageSize)

    }
}
