/*
 * Saved-state view-model factory that builds a ValueViewModel. Its loading block runs the stored
 * loader as an extension on the stored repository dependency, passing the stored argument.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercurymodel.User

class RtcValueViewModelSavedStateFactory(
        owner: Fragment,
        private val loader: suspend RepoDep.(Any?) -> ListPayload<out User>,
        private val dep: RepoDep,
        private val arg1: Any?,
) : AbstractSavedStateViewModelFactory(owner, null) {


    // The view model loads its value by running the loader on the repository with the given argument.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast is unchecked because every requested class gets a ValueViewModel, and the key
        // and handle are ignored.
        return ValueViewModel({ dep.loader(arg1) }) as T
    }


}
