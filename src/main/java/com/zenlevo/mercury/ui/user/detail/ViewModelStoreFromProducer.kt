/*
 * Calls the producer on every invoke and returns that owner's store; a result that is not an owner
 * throws ClassCastException.
 */
package com.zenlevo.mercury.ui.user.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreFromProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
