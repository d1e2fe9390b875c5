/*
 * Chooses a ViewModelProvider.Factory: the lazily resolved owner's default factory if it has one,
 * else the fragment's.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class EditPollDefaultFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: kotlin.Lazy<Any?>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The value must be a ViewModelStoreOwner; only the factory-interface cast falls back
        // quietly.
        return (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
