/*
 * Returns the fragment's ViewModelStore, so its ViewModels are scoped to that fragment.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityVmStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}
