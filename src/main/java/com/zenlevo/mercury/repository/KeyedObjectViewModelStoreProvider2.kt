package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KeyedObjectViewModelStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStore {
    /**
     * ownerProducer runs on every call, so the owner is resolved lazily.
     */
    override fun invoke() = ownerProducer().viewModelStore
}
