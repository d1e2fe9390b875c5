/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore; a null or
 * non-owner result throws.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InlinedViewModelStore4(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
