package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ListViewModelOwnerStoreProducer14(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
  /**
   * Calls ownerProducer on every invoke, so the store comes from the current owner.
   */
  override public operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
