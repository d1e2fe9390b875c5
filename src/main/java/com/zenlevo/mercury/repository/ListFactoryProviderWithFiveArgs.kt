package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListFactoryProviderWithFiveArgs(
    private val fragment : Fragment ,
    private val arg1Producer1: () -> Any?,
    private val arg1Producer2: () -> Any?,
    private val arg1Producer3: () -> Any?,
    private val arg1Producer4: () -> Any?,
    private val arg1Producer5: () -> Any?,
    private val repositoryBuilder : (RepoDep, Any?, Any?, Any?, Any?, Any?) -> Any?,
    private val pageSize: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // Resolved first, on every invoke, so each returned factory holds its own dep.
        val dep = fragment.getRepoDep()

            // The five producers run once each, in order, and their results stay fixed inside the
            // factory they are passed to.
            val arg1 = arg1Producer1()
        val arg2 = arg1Producer2()
        val arg3 = arg1Producer3()
        val arg4 = arg1Producer4()
        val arg5 = arg1Producer5()
        return ListSavedStateFactoryWithFiveArgs(
            fragment,
            repositoryBuilder,
            dep, arg1, arg2, arg3,arg4,arg5, pageSize = pageSize)

    }
}
