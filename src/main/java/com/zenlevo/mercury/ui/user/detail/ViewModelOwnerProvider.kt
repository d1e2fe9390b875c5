/*
 * Casts the producer's result to ViewModelStoreOwner; a result of another type throws
 * ClassCastException.
 */
package com.zenlevo.mercury.ui.user.detail

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
