package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityValueFactoryProducerWithArg(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any?,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep, Any?) -> Any?
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // getRepoDep runs before arg1Producer; an exception from either surfaces ahead of the
        // throw below.
        fragment.getRepoDep()
        arg1Producer()
        // The view model type is reified and only known where the caller is inlined.
        throw UnsupportedOperationException()
    }
}
