/*
 * Each invocation returns the wrapped fragment's own ViewModelStore, so view models are scoped to
 * that fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreProducer(private val fragment: Fragment): () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore = fragment.viewModelStore

}
