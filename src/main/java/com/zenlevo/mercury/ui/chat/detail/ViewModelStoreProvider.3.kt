package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reads the lazy owner here, so it resolves on first call.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
