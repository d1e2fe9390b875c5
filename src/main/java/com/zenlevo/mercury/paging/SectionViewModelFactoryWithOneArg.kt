/*
 * Creates ViewModels by running a one-argument builder against a fixed RepoDep and argument, with
 * the fragment's arguments as saved-state defaults.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.RepoDep

class SectionViewModelFactoryWithOneArg<ArgT1>(
    owner: Fragment,
    private val viewModelBuilder: RepoDep.(arg1: ArgT1) -> ViewModel,
    private val dep: RepoDep,
    private val arg1: ArgT1
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    /**
     * Every create reuses the arg1 captured at construction; key, modelClass and handle do not
     * change the result, which is cast to T unchecked.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return dep.viewModelBuilder(arg1) as T
    }
}
