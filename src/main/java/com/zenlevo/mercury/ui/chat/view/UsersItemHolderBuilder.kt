/*
 * Builds the list rows for the mention picker: header rows from the whole page payload, then one
 * row per candidate. Which header rows appear depends on the trimmed search term, on the payload's
 * hasMatches flag and list, and, for a chat scope, on the pooled Chat object. A candidate row is
 * dropped only when both user and chat are known and filterByBlockAtChat returns true for them.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.MentionListPayload
import com.zenlevo.mercury.paging.ItemHolderBuilderEx
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.ui.user.list.filterByBlockAtChat

class UsersItemHolderBuilder(
    private val dep: RepoDep,
    private val searchTermVM: SearchTermViewModel,
    private val args: AtMentionFragmentArgs
) : ItemHolderBuilderEx<ListItemHolder, MentionCandidateInfo, MentionListPayload<MentionCandidateInfo>> {

    override suspend fun buildHeadItemHolders(data: MentionListPayload<MentionCandidateInfo>): List<ListItemHolder> {
        val searchTerm = searchTermVM.text.value.orEmpty().trim()
        val scope = args.scope
        val chat = if (scope is AtMentionScope.CHAT) {
            // The chat is looked up only for a CHAT scope; other scopes leave chat null, which
            // hides the @all row below.
            dep.objectPool.get(Chat::class, scope.threadId, null).value as Chat?
        } else {
            null
        }
        return mutableListOf<ListItemHolder>().apply {
            // no search result
            if (searchTerm.isNotEmpty() &&
                !data.hasMatches && data.list.isNullOrEmpty()
            ) {
                add(AtMentionResultHolder())
            }

            // results
            if (searchTerm.isEmpty() ||
                !data.hasMatches
            ) {
                if (!data.list.isNullOrEmpty()) {
                    add(AtMentionListTitleHolder())
                }
            }

            // @all
            if (searchTerm.isEmpty()
                && chat != null && !chat.isLogicalDirectChat && chat.isAdminOrCoAdmin(
                    dep.loggedInUserId
                )
            ) {
                // A missing member count is shown as 0.
                add(AtMentionAllItemHolder(chat.membersCount ?: 0))
            }
        }
    }

    override suspend fun buildItemHolders(data: MentionCandidateInfo): List<ListItemHolder> =
        mutableListOf<ListItemHolder>().also { list ->
            // item
            val user = data.candidate.User
            val chat = data.chat
            if (user == null || chat == null || !dep.filterByBlockAtChat(user, chat)) {
                list.add(
                    AtMentionItemHolder(
                        data.candidate.User, data.candidate.Role,
                        data.chat, dep
                    )
                )
            }
        }
}
