/*
 * Supplies CreationExtras for a view model: the producer's extras when a producer is given,
 * otherwise the owner's default extras, or empty extras for an owner without a default factory.
 */
package com.zenlevo.mercury.ui.user.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When a producer is present, the owner lazy is never read.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
