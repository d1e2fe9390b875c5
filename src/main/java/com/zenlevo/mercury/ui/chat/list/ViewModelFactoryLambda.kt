/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. It uses the resolved owner's default
 * factory when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(private val thisViewModels:Fragment, private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke() : ViewModelProvider.Factory{
        return {
            val factory : ViewModelProvider.Factory
            // Reading ownerDelegate.value resolves the lazy owner on the first call. An owner that
            // is not a HasDefaultViewModelProviderFactory gives null through the safe cast and
            // takes the fallback branch.
            val ownerFactory : ViewModelProvider.Factory? = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            if (ownerFactory != null) {
                factory =  ownerFactory
            } else {
                // Falls back to the fragment's own default factory
                factory =  {
                    thisViewModels.defaultViewModelProviderFactory
                }()
            }
            factory
        }()
    }
}
