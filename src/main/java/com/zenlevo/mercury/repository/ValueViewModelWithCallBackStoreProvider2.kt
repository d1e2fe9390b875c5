/*
 * Resolves a ViewModelStore by calling an owner producer and reading that owner's store.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ValueViewModelWithCallBackStoreProvider2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // The owner is fetched again on every call rather than cached.
        return ownerProducer().viewModelStore
    }
}
