/*
 * Creates the offset-paged chat search view model: each page request passes its offset and limit
 * to loadJoinedChats with the current term, ChatSearchHolderMapper turns chats into rows, and
 * CharacterChatFilter hides items.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.paging.PagedDataLoader
import com.zenlevo.mercury.paging.PagingViewModel
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.search.SearchTermViewModel

@Suppress("UNCHECKED_CAST")
class ChatSearchOffsetViewModelFactory(
    pagingFragment: Fragment, private val dep: RepoDep, private val arg: Any
) : AbstractSavedStateViewModelFactory(pagingFragment, null) {
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // The argument is typed Any, so a value that is not a SearchTermViewModel fails here with
        // a ClassCastException.
        val termViewModel = arg as SearchTermViewModel
        return PagingViewModel(
            PagedDataLoader.OFFSET {
                    offset, limit -> loadJoinedChats(offset, limit, dep, termViewModel)
            },
            ChatSearchHolderMapper(dep),
            hiddenItemsFilter = CharacterChatFilter
        ) as T
    }
}
