/*
 * Supplies the CreationExtras for creating a view model. It uses the explicit producer when one is
 * given, and otherwise falls back to the owner's defaults.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras?> {
  override fun invoke(): CreationExtras {
    // The lazy owner is read only when there is no producer. An owner without a default factory
    // yields empty extras.
    return extrasProducer?.invoke() ?: run {
      val owner = ownerLazy.value
      if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    }
  }
}
