/*
 * Creates a ValueViewModel whose value comes from running the suspend loader with the repository
 * dependency and arguments captured at construction, whatever model class is requested.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel

// Creates a ValueViewModel whose value is produced by the loader.
class LoaderViewModelFactory(
    fragment: Fragment,
    private val loader: suspend (RepoDep, Any?) -> List<Player>,
    private val dep: RepoDep,
    private val args: Any?
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast to T is unchecked: a new ValueViewModel is returned whatever modelClass asks
        // for, and the key and handle are not used. The loader runs only when ValueViewModel
        // invokes the lambda.
        return (ValueViewModel({ loader(dep, args) })) as T
    }
}
