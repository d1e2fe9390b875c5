/*
 * Resolves the ViewModelProvider.Factory for a fragment from a lazily obtained store owner,
 * preferring that owner's own default factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ObjectViewModelInlined4(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        val value = owner.value
        // Owners that are not HasDefaultViewModelProviderFactory fall back to the fragment's
        // default factory.
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
