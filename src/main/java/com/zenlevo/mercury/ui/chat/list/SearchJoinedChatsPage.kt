/*
 * Fetches one page of joined chats matching the current search query from the client.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.search.SearchTermViewModel

/**
 * Only the pagination's nextPageToken is read, and a null pagination sends a null token.
 */
suspend fun searchJoinedChatsPage(dep: RepoDep, searchTermVM: SearchTermViewModel, pagination: Pagination?, pageSize: Int): ListPayload<Chat> {
    return dep.client.searchJoinedChats(searchTermVM.getSearchQuery(), pagination?.nextPageToken, pageSize)
}
