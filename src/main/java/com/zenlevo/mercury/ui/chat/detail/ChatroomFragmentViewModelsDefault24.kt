/*
 * Picks the CreationExtras used to build a view model: the caller's producer, then the owner's
 * defaults, then an empty set.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Thin shim backing [ChatroomFragment]. */
class ChatroomFragmentViewModelsDefault24(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * A non-null extrasProducer always wins and leaves the lazy owner untouched; otherwise an
     * owner lacking HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
