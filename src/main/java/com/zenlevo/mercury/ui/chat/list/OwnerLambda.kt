/*
 * A zero-argument function that forwards each call to ownerProducer, so the owner is looked up
 * again every time it is invoked.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerLambda(private val ownerProducer:Function0<ViewModelStoreOwner>): Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke() : ViewModelStoreOwner{
        return {
                ownerProducer.invoke()
        }()
    }
}
