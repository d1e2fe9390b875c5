/*
 * Adapts a producer of a ViewModelStoreOwner subtype to return a plain ViewModelStoreOwner,
 * calling the producer each time.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider<T>(
    private val ownerProducer: Function0<T>
) : Function0<ViewModelStoreOwner> where T : ViewModelStoreOwner {
  override fun invoke() = ownerProducer.invoke()
}
