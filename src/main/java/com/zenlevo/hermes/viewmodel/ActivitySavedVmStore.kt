/*
 * Gives the fragment's ViewModelStore, so any ViewModel kept there is scoped to that fragment.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivitySavedVmStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}
