/*
 * Checks the stage's sort orders by sorting small lists of roles or member holders with each
 * comparator and comparing the resulting ids or levels against the expected order. Each test
 * builds its own lists, so no state is shared between tests.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercurymodel.User
import org.junit.Assert.assertEquals
import org.junit.Test

class StageOrderingTest {

    private fun member(uid: Long) = TalkingMember(User(uid = uid))

    @Test
    fun rolesWithAPlayerComeBeforeEmptyRolesInTheirOwnOrder() {
        val roles = listOf(Role(roleId = 1), Role(roleId = 2, playerUid = 40), Role(roleId = 3), Role(roleId = 4, playerUid = 41))

        // sortedWith is stable, so each comparator only needs to rank roles with a player first:
        // roles 2 and 4, then 1 and 3, each pair keeping its given order.
        assertEquals(listOf(2L, 4L, 1L, 3L), roles.sortedWith(PresentFirstComparator()).map { it.roleId })
        assertEquals(listOf(2L, 4L, 1L, 3L), roles.sortedWith(PlayerAssignedFirstComparator()).map { it.roleId })
    }

    @Test
    fun newestRoleFirstAndHighestMemberLevelFirst() {
        val roles = listOf(Role(roleId = 1, createdTime = 100), Role(roleId = 2, createdTime = 300), Role(roleId = 3, createdTime = 200))
        // Created times 300, 200 and 100 give roles 2, 3, 1, so the largest time comes first.
        assertEquals(listOf(2L, 3L, 1L), roles.sortedWith(RoleCreatedTimeComparator()).map { it.roleId })

        val holders = listOf(1, 20, 10).map { level ->
            LiveTalkingMemberHolder(member(level.toLong()), level, true, true, MutableLiveData(false), MutableLiveData(false))
        }
        // Levels 1, 20 and 10 come out as 20, 10, 1, so the highest level comes first.
        assertEquals(listOf(20, 10, 1), holders.sortedWith(LiveTalkingMemberLevelComparator()).map { it.memberLevel })
    }
}
