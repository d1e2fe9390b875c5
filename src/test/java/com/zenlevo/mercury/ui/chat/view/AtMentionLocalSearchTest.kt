/*
 * Tests two list helpers for mention candidates. localSearch filters and ranks candidates against
 * a query. combine merges paged mention payloads into one.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.mercury.model.MentionCandidate
import com.zenlevo.mercury.model.MentionListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercurymodel.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AtMentionLocalSearchTest {
    private fun role(name: String) = MentionCandidate(Role = Role(name = name))
    private fun user(socialId: String, nickname: String) =
        MentionCandidate(User = User(socialId = socialId, nickname = nickname))

    @Test
    fun rolesComeFirstThenUsersByMatchKindAndNonMatchesAreDropped() {
        val nickSuffix = user("zz1", "Bojo")
        val socialPrefix = user("jo_1", "Ann")
        val roleSuffix = role("Bojo")
        val rolePrefix = role("Jojo")
        val nickPrefix = user("zz2", "Joan")
        val socialSuffix = user("mojo", "Kim")
        val noMatch = user("abc", "Kim")
        // The input is shuffled, and it holds a role and a user that match nothing. So the
        // expected order can only come from the ranking, and dropping non-matches is tested too.
        val candidates = listOf(nickSuffix, socialPrefix, roleSuffix, noMatch, rolePrefix, nickPrefix, socialSuffix, role("Xy"))

        assertEquals(
            listOf(rolePrefix, roleSuffix, socialPrefix, socialSuffix, nickPrefix, nickSuffix),
            candidates.localSearch("jo")
        )
    }

    @Test
    fun combineJoinsPagesInOrderAndKeepsTheFirstPagination() {
        val first = MentionListPayload(listOf(1, 2), Pagination(nextPageToken = "a"), hasMatches = false)
        val second = MentionListPayload<Int>(null, Pagination(nextPageToken = "b"))
        val third = MentionListPayload(listOf(3))

        // The lists are joined as [1, 2] + nothing from the null page + [3]. Pagination "a" and
        // hasMatches false are both taken from the first page.
        val combined = listOf(first, second, third).combine()!!
        assertEquals(listOf(1, 2, 3), combined.list)
        assertEquals("a", combined.pagination?.nextPageToken)
        assertEquals(false, combined.hasMatches)
        // An empty list of pages combines to null rather than to an empty payload.
        assertNull(emptyList<MentionListPayload<Int>>().combine())
    }
}
