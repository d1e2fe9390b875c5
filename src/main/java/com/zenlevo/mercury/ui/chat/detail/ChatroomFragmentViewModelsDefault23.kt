/*
 * Exposes the ViewModelStore of a lazily resolved owner through a zero-argument function.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Thin shim backing [ChatroomFragment]. */
class ChatroomFragmentViewModelsDefault23(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The first read of value runs the lazy initializer; later calls reuse that owner and its
     * store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
