/*
 * Picks the ViewModelProvider.Factory for view model creation from the lazily resolved owner's
 * default factory. It falls back to the fragment's own default factory when the owner offers none
 * or yields null.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Кодоген (viewModels factory lookup)

internal class AtMentionFragmentFactoryLookup(private val fragment:Fragment,
    private val ownerDelegate:Lazy<Any?>) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Throws unless the resolved value is a ViewModelStoreOwner.
    val owner = ownerDelegate.value as ViewModelStoreOwner
    return if(owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
    else {
      fragment.defaultViewModelProviderFactory
    }
  }
}
