/*
 * Picks the CreationExtras for a view model request, in three steps of preference: a supplied
 * extras producer, then the owner's default extras, then an empty set.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ObjectViewModelExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val producer = extrasProducer
    // If extrasProducer is set, its result is used and ownerDelegate is never resolved. Otherwise
    // the lazy owner is resolved, and its default extras are used only if it implements
    // HasDefaultViewModelProviderFactory.
    return producer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
