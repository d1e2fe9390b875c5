/*
 * Chooses a view-model factory: the lazy owner's default factory when the owner provides one, or
 * else the fragment's own default factory. The first call resolves ownerLazy.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val owner: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  override fun invoke() =
      (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?: owner.defaultViewModelProviderFactory
}
