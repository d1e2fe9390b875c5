package com.zenlevo.mercury.paging

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Asks ownerProducer for the owner on every call, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class SectionStoreProducer8(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
