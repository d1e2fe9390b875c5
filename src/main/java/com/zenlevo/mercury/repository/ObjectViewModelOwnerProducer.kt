/*
 * Forwards to ownerProducer on every call without caching, so each invoke may yield a different
 * owner.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModelStoreOwner

class ObjectViewModelOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
