/*
 * Returns CreationExtras from the given producer when there is one; otherwise it returns the
 * lazily resolved owner's default extras, or CreationExtras.Empty.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditPollCreationExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val extras = if (producer != null) {
            producer()
        } else { null }
        // Without a producer, extras is null and control falls through.
        if (extras != null) { return extras }

        // An owner lacking a default factory gives Empty, but a non-ViewModelStoreOwner value
        // throws.
        val factoryOwner = (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?: return CreationExtras.Empty

        return factoryOwner.defaultViewModelCreationExtras
    }
}
