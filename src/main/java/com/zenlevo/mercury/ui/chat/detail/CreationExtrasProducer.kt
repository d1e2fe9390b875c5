/*
 * Yields creation extras for building a view model, falling back step by step so the result is
 * never null.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is only resolved when extrasProducer is missing or returns null.
        return extrasProducer?.invoke() ?: kotlin.run {
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
