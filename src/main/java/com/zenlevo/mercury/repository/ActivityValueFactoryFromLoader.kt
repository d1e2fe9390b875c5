package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityValueFactoryFromLoader(
    private val fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> Any?
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // getRepoDep runs on every invoke before the throw, so its own exception surfaces first.
        fragment.getRepoDep()
        // The view model type is reified and only known where the caller is inlined.
        throw UnsupportedOperationException()
    }
}
