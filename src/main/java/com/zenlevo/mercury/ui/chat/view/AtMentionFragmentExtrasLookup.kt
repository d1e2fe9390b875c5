/*
 * Chooses the CreationExtras for view model creation: a supplied producer's non-null result comes
 * first, then the lazily resolved owner's default extras, then empty extras.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Кодоген (viewModels extras lookup)

internal class AtMentionFragmentExtrasLookup(private val extrasProducer:(()->CreationExtras?)?,
    private val ownerDelegate:Lazy<Any?>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val factoryPromise = extrasProducer
    if (factoryPromise != null) {
      val extras = factoryPromise.invoke()
      if (extras != null) {
        return extras
      }
    }
    // Reading the Lazy resolves the owner on first use; the cast throws unless the value is a
    // ViewModelStoreOwner.
    val owner = ownerDelegate.value as ViewModelStoreOwner
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}
