/*
 * Chooses the ViewModelProvider.Factory for a request. The lazily resolved owner's default factory
 * is used when the owner offers one.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CustomizeRoleFragmentViewModelsFactoryProducer(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    val factoryOwner = owner as? HasDefaultViewModelProviderFactory
    val factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
    // Falls back to the fragment's own default factory when the owner does not implement
    // HasDefaultViewModelProviderFactory.
    return factory ?: thisViewModels.defaultViewModelProviderFactory
  }
}
