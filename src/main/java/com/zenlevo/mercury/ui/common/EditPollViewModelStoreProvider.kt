/*
 * Resolves the lazy owner and returns its ViewModelStore; a value that isn't a ViewModelStoreOwner
 * throws.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditPollViewModelStoreProvider(
    private val ownerDelegate: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
