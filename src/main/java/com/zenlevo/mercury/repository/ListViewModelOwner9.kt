package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A Fragment is a ViewModelStoreOwner, so ViewModels end up scoped to this fragment.
 */
class ListViewModelOwner9(private val fragment: Fragment): Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = fragment
}
