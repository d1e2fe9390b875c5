/*
 * Defers the choice of saved-state owner: each invocation first calls savedStateProducer, then
 * wraps that owner and vmCtr in a new KeyedVmFactory.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

class KeyedVmFactoryProducer(
  private val savedStateProducer: () -> SavedStateRegistryOwner,
  private val vmCtr: (Any?) -> Any?
): () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    val owner = savedStateProducer.invoke()
    return KeyedVmFactory(vmCtr,  owner)
  }
}
