/*
 * Calls the delegate on every invocation, with no caching, and casts the result to
 * ViewModelStoreOwner, throwing otherwise.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.ViewModelStoreOwner

// Кодоген (viewModels owner lookup)

internal class AtMentionFragmentOwnerLookup(private val ownerDelegate:()->Any?) :
    () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerDelegate.invoke() as ViewModelStoreOwner
}
