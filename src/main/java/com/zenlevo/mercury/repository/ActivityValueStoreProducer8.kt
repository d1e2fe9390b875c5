package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityValueStoreProducer8(private val ownerProducer: () -> Any?) 
        : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws unless ownerProducer returns a non-null ViewModelStoreOwner; the owner is fetched
        // on every call.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
