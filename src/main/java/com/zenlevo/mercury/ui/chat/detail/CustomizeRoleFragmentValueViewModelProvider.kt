/*
 * Builds a view model factory whose view models load one character through the supplied loader.
 * The repository dependency and character id are read once, each time invoke runs, and then
 * captured by every ValueViewModel that factory creates.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercurymodel.Character

class CustomizeRoleFragmentValueViewModelProvider(
    private val viewModelFragment: Fragment,
    private val loader: suspend (RepoDep, Long) -> Character,
    private val fragment: CustomizeRoleFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dep = viewModelFragment.getRepoDep()
        // A role with no character falls back to id 0, which goes to the loader as is.
        val characterId = fragment.safeArgs.role.character?.characterId ?: 0L
        return object : AbstractSavedStateViewModelFactory(viewModelFragment, null) {
            /**
             * The cast is unchecked: create returns a ValueViewModel whatever modelClass is asked
             * for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = ValueViewModel({ loader(dep, characterId) }) as T
        }
    }
}
