/*
 * Looks up the ViewModelStore lazily by calling ownerProducer on each invocation and returning
 * that owner's store.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KeyedVmStoreProducer(
  private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore {
    val owner = ownerProducer.invoke()
    return owner.viewModelStore
  }
}
