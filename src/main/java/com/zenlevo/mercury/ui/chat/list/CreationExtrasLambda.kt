/*
 * Supplies the CreationExtras used to build a ViewModel. An optional caller-given producer wins
 * when it exists and returns non-null; otherwise the lazily resolved owner is consulted.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(private val extrasProducer:Function0<CreationExtras>?, private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke() : CreationExtras{
        return {
            val extras : CreationExtras
            // The producer may be null or may return null, and either case runs the owner branch,
            // which is the only path that forces ownerDelegate to resolve.
            val producedExtras : CreationExtras? = extrasProducer?.invoke()
            if (producedExtras != null) {
                extras =  producedExtras
            } else {
                // Falls back to the owner's default extras, or to empty extras
                extras =  {
                    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                }()
            }
            extras
        }()
    }
}
