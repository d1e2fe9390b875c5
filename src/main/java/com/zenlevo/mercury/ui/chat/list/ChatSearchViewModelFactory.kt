/*
 * Creates the token-paged chat search view model: chatsLoader fetches each page with the current
 * term and next-page token, ChatSearchHolderMapper turns chats into rows, and ChatsFilter hides
 * items.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.paging.PagedDataLoader
import com.zenlevo.mercury.paging.PagingViewModel
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.search.SearchTermViewModel

@Suppress("UNCHECKED_CAST")
class ChatSearchViewModelFactory(
    pagingFragment: Fragment, private val dep: RepoDep, private val arg: Any
) : AbstractSavedStateViewModelFactory(pagingFragment, null) {
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // The cast runs on every create call, so any argument other than a SearchTermViewModel
        // throws ClassCastException here.
        val termViewModel = arg as SearchTermViewModel
        // The cast to T is unchecked because of erasure, so asking for a class that
        // PagingViewModel does not satisfy fails later, at the caller that uses the result.
        return PagingViewModel(
            chatsLoader(dep, termViewModel), ChatSearchHolderMapper(dep), hiddenItemsFilter = ChatsFilter
        ) as T
    }
}

/**
 * Pages the joined chats matching the current search term by next-page token.
 */
private fun chatsLoader(dep: RepoDep, termViewModel: SearchTermViewModel): PagedDataLoader<ListPayload<Chat>> =
    PagedDataLoader.TOKEN { pagination, limit -> searchJoinedChatsPage(dep, termViewModel, pagination, limit) }
