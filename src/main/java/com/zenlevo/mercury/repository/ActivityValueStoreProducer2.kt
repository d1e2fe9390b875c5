package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityValueStoreProducer2(private val ownerProducer: () -> Any?) 
        : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // A null owner, or one that is not a ViewModelStoreOwner, makes this cast throw.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
