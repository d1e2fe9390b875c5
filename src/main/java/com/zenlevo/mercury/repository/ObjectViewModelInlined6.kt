/*
 * Yields the ViewModelStore of a lazily resolved owner, where the first call forces the Lazy and
 * later calls reuse that owner.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ObjectViewModelInlined6(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
