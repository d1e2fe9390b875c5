/*
 * Builds a ValueViewModelFactoryImpl on each call, passing on the owner, the refresh-on-init flag
 * and the suspend loader unchanged.
 */
package com.zenlevo.mercury.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

class MainActivityValueViewModelFactoryProvider(
    private val owner: FragmentActivity,
    private val refreshesOnInit: Boolean,
    val loader: suspend (RepoDep) -> Any?,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // RepoDep is looked up when the factory is requested, not when this provider is
        // constructed.
        val repoDep = owner.getRepoDep()
        return ValueViewModelFactoryImpl(
            owner = owner,
            refreshesOnInit = refreshesOnInit,
            loader = loader,
            repoDep = repoDep,
        )
    }
}
