/*
 * Acts as a no-argument function that yields an ActivityValueFactoryWithRefreshFlag. The RepoDep
 * is fetched from the fragment on each invocation, not when the producer is built.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityValueFactoryWithRefreshFlagProducer(private val fragment: Fragment,
                                    private val refreshesOnInit: Boolean,
                                    private val loader: suspend RepoDep.() -> Any?) 
        : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment must be able to supply its RepoDep when this runs. The cast below throws
        // ClassCastException if another type comes back.
        val dep = fragment.getRepoDep()
        return ActivityValueFactoryWithRefreshFlag(
            fragment,
            refreshesOnInit,
            loader,
            dep as RepoDep
        )
    }
}
