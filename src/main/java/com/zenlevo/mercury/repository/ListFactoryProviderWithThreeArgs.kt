package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListFactoryProviderWithThreeArgs(
    private val fragment : Fragment ,
    private val arg1Producer1: () -> Any?,
    private val arg1Producer2: () -> Any?,
    private val arg1Producer3: () -> Any?,
    private val repositoryBuilder : (RepoDep, Any?, Any?, Any?) -> Any?,
    private val pageSize: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // Each invoke resolves dep again and builds a fresh factory.
        val dep = fragment.getRepoDep()

            // The arguments are read once here and captured, so later producer values never reach
            // that factory.
            val arg1 = arg1Producer1()
        val arg2 = arg1Producer2()
        val arg3 = arg1Producer3()
        return ListSavedStateFactoryWithThreeArgs(
            fragment,
            repositoryBuilder,
            dep, arg1, arg2, arg3, pageSize = pageSize)

    }
}
