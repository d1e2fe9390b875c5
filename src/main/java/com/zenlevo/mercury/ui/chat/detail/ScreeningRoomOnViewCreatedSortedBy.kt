/*
 * Ranks talking members host first, sender second, others last, reading the host id from the
 * fragment's chat on every comparison.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.rtc.TalkingMember

private class ScreeningRoomOnViewCreatedSortedBy(val fragment: ScreeningRoomFragment) : Comparator<TalkingMember> {
    override fun compare(o1: TalkingMember, o2: TalkingMember): Int {
        val rank1 = when (o1.user.uid) {
            // With no chat, this branch matches only a null uid.
            fragment.chat?.hostUid -> 0
            fragment.senderId -> 1
            else -> 2
        }
        val rank2 = when (o2.user.uid) {
            fragment.chat?.hostUid -> 0
            fragment.senderId -> 1
            else -> 2
        }
        return rank1.compareTo(rank2)
    }
}
