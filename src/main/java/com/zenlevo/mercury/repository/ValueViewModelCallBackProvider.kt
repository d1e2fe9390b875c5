/*
 * Implements a no-argument function type that produces a ViewModelProvider.Factory; invoke never
 * returns a factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ValueViewModelCallBackProvider(
    private val fragment: Fragment,
    private val refreshesOnInit: Boolean,
    private val onDataReady: (Any?) -> Unit,
    private val loader: suspend (RepoDep) -> Any?,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The result is discarded, so any exception from getRepoDep propagates before the throw
        // below.
        fragment.getRepoDep()
        throw NullPointerException()
    }
}
