/*
 * Each call invokes ownerProducer and casts the result, throwing when it isn't a
 * ViewModelStoreOwner.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.ViewModelStoreOwner

class EditPollViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
