/*
 * Acts as a no-argument function that yields an ActivityValueRefreshingFactory, fetching RepoDep
 * from the fragment on each invocation.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityValueRefreshingFactoryProducer(private val fragment: Fragment,
                                    private val loader: suspend RepoDep.() -> Any?) 
        : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The cast below throws ClassCastException if getRepoDep returns another type.
        val dep = fragment.getRepoDep()
        return ActivityValueRefreshingFactory(
            fragment,
            loader,
            dep as RepoDep
        )
    }
}
