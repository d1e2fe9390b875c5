/*
 * Returns a page loader for the mention picker that answers from a local cache when it can and
 * otherwise asks the client for mention candidates. Each call resolves the chat for a CHAT scope
 * and trims the search term. A remote result that is complete in one page replaces the whole cache
 * under the current term, and every returned candidate is paired with the resolved chat.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.mercury.model.MentionCandidate
import com.zenlevo.mercury.model.MentionListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.common.ensureFullChat
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.viewmodel.list.PagedListCacheViewModel

@Suppress("UNCHECKED_CAST")
fun loadUsersPage(
    args: AtMentionFragmentArgs,
    fragment: AtMentionFragment,
    searchTermVM: SearchTermViewModel,
    localListCacheVM: PagedListCacheViewModel<String, MentionCandidate, MentionListPayload<MentionCandidate>>,
    dep: RepoDep
): suspend (pagination: Pagination?, limit: Int) -> MentionListPayload<MentionCandidateInfo> {

    return { pagination, limit ->
        val chat = when (val scope = args.scope) {
            is AtMentionScope.CHAT -> fragment.ensureFullChat(scope.threadId)
            else -> null
        }
        val searchTerm =
            searchTermVM.text.value?.trim()?.toString().orEmpty()

        // reuse the longest cached term that prefixes the current one, if its results are complete
        val result = localListCacheVM.content.let { cache ->
            cache.getAllKeys().filter { searchTerm.startsWith(it, false) }
                .maxByOrNull { it.length }
                ?.let { longestCachedSearchTerm ->
                    cache.getPagedList(longestCachedSearchTerm)
                        ?.payloads
                        ?.takeIf {
                            // The longest cached key that prefixes the term is reused only if its
                            // first payload has no next page token; for example, a complete result
                            // cached for "jo" is filtered locally when the term becomes "joh".
                            it.firstOrNull()?.pagination?.nextPageToken == null
                        }?.combine()
                        ?.let {
                            it.copy(list = it.list?.localSearch(searchTerm))
                        }
                }
        } ?: dep.client.mentionCandidates(
            chat?.threadId,
            pagination?.nextPageToken,
            limit,
            searchTerm.takeIf(String::isNotEmpty)
        ).also {
            // The result is cached only when the request started at the first page and came back
            // with no next page, and never for an empty term outside a chat.
            if ((chat != null || searchTerm.isNotEmpty()) &&
                pagination?.nextPageToken == null &&
                it.pagination?.nextPageToken == null
            ) {
                with(localListCacheVM.content) {
                    resetAll()
                    addPayload(searchTerm, it)
                }
            }
        }
        result.run {
            MentionListPayload(
                list?.map { MentionCandidateInfo(it, chat) },
                pagination,
                hasMatches
            )
        }
    }
}
