/*
 * A zero-argument function that yields CreationExtras for ViewModel creation, preferring extras
 * from an optional producer over the owner's defaults.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Follows the same precedence as CreationExtrasLambda.
 */
class CreationExtrasLambda9(private val extrasProducer:Function0<CreationExtras>?, private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke() : CreationExtras{
        return {
            val extras : CreationExtras
            // extrasProducer is called first, so ownerDelegate.value is read only when no extras
            // were produced; an owner that already resolved elsewhere is reused, and an unresolved
            // one is not forced needlessly.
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
