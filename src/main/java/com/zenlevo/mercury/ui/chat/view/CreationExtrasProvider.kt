/*
 * Lazily works out the CreationExtras used to build a view model. The owner is only looked at when
 * there is no producer or the producer returns null.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the produced extras if any, else the owner's default extras, else empty extras.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasCandidate = extrasProducer?.invoke()
        if (extrasCandidate != null) return extrasCandidate
        // The lazy owner is read only on this fallback path, after the producer has given nothing.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory contributes no extras of its own.
            CreationExtras.Empty
        }
    }
}
