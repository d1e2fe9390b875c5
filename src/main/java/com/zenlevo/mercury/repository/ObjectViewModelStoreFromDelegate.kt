/*
 * Returns the view model store of the lazily resolved owner. The Lazy is evaluated on the first
 * call, and later calls reuse the same owner.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ObjectViewModelStoreFromDelegate(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
