/*
 * Orders talking members with the host first, then the fragment's sender, then all others, who
 * compare equal at rank 2.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.rtc.TalkingMember

class ScreeningRoomMemberSortedBy(val hostUid: Long?, val fragment: ScreeningRoomFragment) : Comparator<TalkingMember> {
    override fun compare(o1: TalkingMember, o2: TalkingMember): Int {
        // A null hostUid turns off the host rank, so no member gets rank 0.
        val rank1 = if (hostUid != null && o1.user.uid == hostUid) 0 else if (o1.user.uid == fragment.senderId) 1 else 2
        val rank2 = if (hostUid != null && o2.user.uid == hostUid) 0 else if (o2.user.uid == fragment.senderId) 1 else 2
        return rank1.compareTo(rank2)
    }
}
