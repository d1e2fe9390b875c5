/*
 * Resolves the owner by calling the producer and casting; a non-owner result fails the cast.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
