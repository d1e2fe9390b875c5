/*
 * Defers building PooledValueSavedStateFactory4 until it is asked for. Each call first gets the
 * saved-state owner from savedStateProducer, then wraps it with vmCtr and fragment in a new
 * factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

class PooledValueSavedStateProvider4(
    private val savedStateProducer: () -> SavedStateRegistryOwner,
    private val vmCtr: RepoDep.() -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val savedStateOwner = savedStateProducer.invoke()

        return PooledValueSavedStateFactory4(vmCtr, savedStateOwner, fragment)
    }


}
