/*
 * Finds a ViewModelStore lazily: each call asks the producer for an owner, then returns that
 * owner's store.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerStoreProvider6(private val ownerProducer: (() -> ViewModelStoreOwner)) : (() -> ViewModelStore) {
  public override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
