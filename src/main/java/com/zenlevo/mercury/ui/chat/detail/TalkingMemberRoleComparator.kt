/*
 * Ranks talking members for sorting: the chat's host first, then the local sender, then everyone
 * else.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.rtc.TalkingMember
import java.util.Comparator

class TalkingMemberRoleComparator(
    private val fragment: ScreeningRoomVideoPlayerFragment,
) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        val leftUid = (left as TalkingMember).user.uid
        // If the host is also the sender, the host score of 0 applies because that branch is
        // checked first.
        val leftScore = when {
            leftUid == (fragment.chat.value as Chat?)?.hostUid -> 0
            leftUid == fragment.senderId -> 1
            else -> 2
        }
        val rightUid = (right as TalkingMember).user.uid
        val rightScore = when {
            rightUid == (fragment.chat.value as Chat?)?.hostUid -> 0
            rightUid == fragment.senderId -> 1
            else -> 2
        }
        // Members in the same rank compare equal; for example, two ordinary listeners both score
        // 2.
        return leftScore.compareTo(rightScore)
    }
}
