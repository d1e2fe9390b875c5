/*
 * Creates ViewModels by running a two-argument builder against a fixed RepoDep and two fixed
 * arguments, using the fragment's arguments as saved-state defaults.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.RepoDep

class SectionViewModelFactoryWithTwoArgs<ArgT1, ArgT2>(
    owner: Fragment,
    private val viewModelBuilder: RepoDep.(arg1: ArgT1, arg2: ArgT2) -> ViewModel,
    private val dep: RepoDep,
    private val arg1: ArgT1,
    private val arg2: ArgT2
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    /**
     * Both arguments were captured at construction, so repeated creates see identical inputs; the
     * result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return dep.viewModelBuilder(arg1, arg2) as T
    }
}
