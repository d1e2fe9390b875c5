package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    /**
     * Calls ownerProducer on every invoke, with no caching here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
