/*
 * Calls the producer and casts its result to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
