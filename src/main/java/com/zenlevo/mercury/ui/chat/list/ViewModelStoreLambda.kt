/*
 * Returns the ViewModelStore of the lazily resolved owner, so ViewModels live in that owner's
 * store rather than in one held here.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() : ViewModelStore{
        return {
                ownerDelegate.value.viewModelStore
        }()
    }
}
