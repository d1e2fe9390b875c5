/*
 * Wraps an owner producer as a lambda, calling the producer on each invocation and caching nothing
 * itself.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ObjectViewModelInlined5(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
