/*
 * Adapts an owner-producing function into this function type without adding any caching.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Thin shim backing [ChatroomFragment]. */
class ChatroomFragmentViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    /**
     * Each call runs ownerProducer again, so nothing here stores or reuses the returned owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
