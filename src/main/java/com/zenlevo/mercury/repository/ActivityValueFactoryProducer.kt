package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityValueFactoryProducer(
    private val fragment: Fragment,
    private val arg1Producer: () -> Any?,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep, Any?) -> Any?
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Order matters: dependency, then argument, then activity; the first failure among them is
        // the one reported.
        fragment.getRepoDep()
        arg1Producer()
        fragment.requireActivity()
        // The view model type is reified and only known where the caller is inlined.
        throw UnsupportedOperationException()
    }
}
