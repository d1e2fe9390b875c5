/*
 * Returns the ViewModelStore of the lazily resolved owner, which forces the Lazy if it has not
 * been resolved yet.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
