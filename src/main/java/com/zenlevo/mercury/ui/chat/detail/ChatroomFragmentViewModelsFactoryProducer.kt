/*
 * Picks the ViewModelProvider.Factory for a view model, preferring the resolved owner's default
 * factory over the fragment's own.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Thin shim backing [ChatroomFragment]. */
class ChatroomFragmentViewModelsFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * If the owner is, say, a parent fragment implementing HasDefaultViewModelProviderFactory, its
     * factory is returned; any other owner falls back to
     * thisViewModels.defaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: thisViewModels.defaultViewModelProviderFactory
}
