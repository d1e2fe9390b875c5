/*
 * Reads the Lazy owner, casting it to ViewModelStoreOwner, which throws otherwise, and returns its
 * ViewModelStore.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Кодоген (viewModels store lookup)

internal class AtMentionFragmentStoreLookupAlt(private val ownerDelegate:Lazy<Any?>) :
    () -> ViewModelStore {
  override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
