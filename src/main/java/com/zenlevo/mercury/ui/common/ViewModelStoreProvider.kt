/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner on the first call.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
