/*
 * Resolves the lazy owner on first use and returns that owner's ViewModelStore, so ViewModels are
 * kept in the owner's store.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CustomizeRoleFragmentViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerDelegate.value.viewModelStore
  }
}
