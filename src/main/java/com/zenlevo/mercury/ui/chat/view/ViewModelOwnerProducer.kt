/*
 * Passes each call to the wrapped ownerProducer and returns the owner it gives, unchanged.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
