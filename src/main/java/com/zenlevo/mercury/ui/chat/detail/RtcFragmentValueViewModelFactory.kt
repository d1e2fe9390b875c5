/*
 * Creates a ValueViewModel whose load step calls the supplied loader with the stored dependency
 * and argument.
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

internal class RtcFragmentValueViewModelFactory(
    fragment: Fragment,
    private val loader: suspend (RepoDep, Any?) -> ListPayload<out User>,
    private val dep: RepoDep,
    private val arg1: Any?,
) : AbstractSavedStateViewModelFactory(fragment, null) {

    /**
     * The key, requested class and SavedStateHandle are ignored, and each call builds a new
     * ValueViewModel.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val viewModel = ValueViewModel({
            loader(dep, arg1)
        })
        // Unchecked, so asking for another class fails at the caller's use site.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
