/*
 * Resolves a view model store lazily, asking the owner producer again on every invocation.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val requester = ownerProducer.invoke()
        // The cast throws if the producer returns null or anything that is not a store owner.
        return (requester as ViewModelStoreOwner).viewModelStore
    }
}
