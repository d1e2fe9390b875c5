package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListFactoryProviderWithFourArgs(
    private val fragment : Fragment ,
    private val arg1Producer1: () -> Any?,
    private val arg1Producer2: () -> Any?,
    private val arg1Producer3: () -> Any?,
    private val arg1Producer4: () -> Any?,
    private val repositoryBuilder : (RepoDep, Any?, Any?, Any?, Any?) -> Any?,
    private val pageSize: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // dep is resolved before any producer runs, once for each invoke.
        val dep = fragment.getRepoDep()

            // Produced values are fixed for this factory; a later producer change needs another
            // invoke to take effect.
            val arg1 = arg1Producer1()
        val arg2 = arg1Producer2()
        val arg3 = arg1Producer3()
        val arg4 = arg1Producer4()
        return ListSavedStateFactoryWithFourArgs(
            fragment,
            repositoryBuilder,
            dep, arg1, arg2, arg3,arg4, pageSize = pageSize)

    }
}
