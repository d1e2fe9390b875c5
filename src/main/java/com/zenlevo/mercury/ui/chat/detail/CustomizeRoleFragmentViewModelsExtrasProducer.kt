/*
 * Supplies CreationExtras for a ViewModel request. A non-null result from the caller's producer
 * wins; otherwise the owner's default extras are used, or empty extras if the owner has no default
 * factory.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CustomizeRoleFragmentViewModelsExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    val extras: CreationExtras?
    if (extrasProducer != null) {
      extras = extrasProducer()
      if (extras != null) {
        return extras
      }
    }
    // Fall back to the owner's default extras, or empty extras if it provides none
    val owner = ownerDelegate.value
    val factoryOwner = owner as? HasDefaultViewModelProviderFactory
    return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
