/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore, so the
 * store always follows the current owner.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityValueStoreProducer3(private val ownerProducer: () -> Any?) 
        : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // A null or non-owner result throws here at the cast.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
