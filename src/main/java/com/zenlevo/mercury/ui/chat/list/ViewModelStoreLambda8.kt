/*
 * A zero-argument function that gives the owner's ViewModelStore; ownerDelegate is resolved on
 * first use, and any error from resolving it reaches the caller.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda8(private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() : ViewModelStore{
        return {
                ownerDelegate.value.viewModelStore
        }()
    }
}
