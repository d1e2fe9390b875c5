package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PooledValueOwnerStoreProvider7(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * The owner is resolved on each call, so its current store is returned.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
