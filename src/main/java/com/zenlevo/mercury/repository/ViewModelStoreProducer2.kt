/*
 * Looks up a view model store on demand by calling the owner producer each time.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val requester = ownerProducer.invoke()
        // The cast throws when the produced value is null or not a view model store owner.
        return (requester as ViewModelStoreOwner).viewModelStore
    }
}
