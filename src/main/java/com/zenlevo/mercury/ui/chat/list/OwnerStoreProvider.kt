/*
 * Adapts a fragment producer into a ViewModelStoreOwner producer; the wrapped producer runs on
 * each call, not once.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
