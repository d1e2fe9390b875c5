/*
 * Wraps an owner-producing function and calls it again on every invocation, caching nothing.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner

class ChatroomFragmentOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
