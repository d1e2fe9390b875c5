/*
 * Calls the wrapped owner function again on each invoke and returns its result; nothing is cached
 * here.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CustomizeRoleFragmentViewModelsOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
  Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
