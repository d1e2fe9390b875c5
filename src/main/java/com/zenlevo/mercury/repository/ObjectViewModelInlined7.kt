/*
 * Picks the CreationExtras for building a ViewModel: a supplied extras producer wins, then the
 * lazy owner's default extras, then CreationExtras.Empty.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ObjectViewModelInlined7(private val extrasProducer: Function0<CreationExtras>?, private val owner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // The owner Lazy is only forced when no extras producer is given.
        return extrasProducer?.invoke() ?: run {
            val value = owner.value
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
    }
}
