/*
 * Creates ViewModels by running a no-argument builder against a fixed RepoDep, with the fragment
 * as saved-state owner and its arguments as defaults.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.RepoDep

class SectionViewModelFactory(
    owner: Fragment,
    private val viewModelBuilder: RepoDep.() -> ViewModel,
    private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    /**
     * Key, modelClass and handle are not used, and the builder's result is cast to T without a
     * check.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return dep.viewModelBuilder() as T
    }
}
