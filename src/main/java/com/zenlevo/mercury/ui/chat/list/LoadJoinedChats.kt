/*
 * Fetches one offset page of joined chats from the client for the tab ChatTab returns for index 0,
 * filtered by the search query read at call time.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.mercury.db.ChatTab
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.JoinedThreadsPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.search.SearchTermViewModel

internal suspend fun loadJoinedChats(offset: Int, limit: Int, dep: RepoDep, termViewModel: SearchTermViewModel): JoinedThreadsPayload<Chat> {
    return dep.client.getJoinedChats(offset, limit, ChatTab.getTab(0), termViewModel.getSearchQuery())
}
