/*
 * Provides the fragment's ViewModelStore, so ViewModels kept there are cleared along with that
 * fragment.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityVmStoreWithTwoArgs(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}
