/*
 * Returns the fragment's own ViewModelStore, so ViewModels stored there share that fragment's
 * lifetime.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityKeyedVmStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}
