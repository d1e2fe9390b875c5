/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer, then the
 * lazily resolved owner's default extras, then CreationExtras.Empty.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditPollCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val extras = if (producer != null) {
            producer()
        } else { null }
        // The owner lookup below runs only when no producer was given.
        if (extras != null) { return extras }

        // Reading the value resolves the lazy owner; the hard cast throws unless it is a
        // ViewModelStoreOwner.
        val factoryOwner = (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?: return CreationExtras.Empty

        return factoryOwner.defaultViewModelCreationExtras
    }
}
