package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel

class CommonReactionDetailListViewModelFactory(
    owner: Fragment,
    private val dep: RepoDep,
    private val args: CommonReactionDetailFragmentArgs,
    private val pageSize: Int
) :
    AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    /**
     * Ignores key, modelClass and handle and always returns a ListViewModel; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Each create call builds a fresh repository with its own loader and source.
        val repo = ListRepository(
            UserListLoader(dep, args),
            UserListSource(dep)
        )
        return ListViewModel(repo, pageSize) as T
    }
}
