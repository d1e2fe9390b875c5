/*
 * Supplies a ViewModel factory as a no-argument function, so it can be passed wherever a factory
 * producer is expected. Each call reads the repository dependency and the fragment's safe
 * arguments once, and returns a saved-state factory whose ViewModel runs the loader with those
 * captured values.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.getRepoDep

class PlayListViewModelFactoryProvider(
    private val owner: Fragment,
    private val loader: suspend (RepoDep, ManagePlayListFragmentArgs) -> ListPayload<PlayItem>,
    private val fragment: ManagePlayListFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val repoDep = owner.getRepoDep()
        val args = fragment.safeArgs
        return object : AbstractSavedStateViewModelFactory(owner, null) {
            /**
             * Every requested class gets a ValueViewModel through an unchecked cast, and the
             * SavedStateHandle goes unused. Asking for any other model class fails with
             * ClassCastException where the result is used.
             */
            public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = ValueViewModel({
                loader(repoDep, args)
            }) as T
        }
    }
}
