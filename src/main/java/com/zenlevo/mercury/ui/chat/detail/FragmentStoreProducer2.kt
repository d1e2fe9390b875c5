package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreProducer2(private val fragment: Fragment): () -> ViewModelStore {
  /**
   * Read on each call; the fragment must be attached by then.
   */
  override operator fun invoke(): ViewModelStore = fragment.viewModelStore

}
