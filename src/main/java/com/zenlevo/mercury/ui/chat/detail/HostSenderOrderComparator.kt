/*
 * Ranks talking members for sorting: the host uid gets 0, the fragment's current senderId 1, and
 * all others 2, so a uid matching both counts as host.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.rtc.TalkingMember

class HostSenderOrderComparator(private val hostUid: Long, private val fragment: StageFragment) : Comparator<TalkingMember> {
    override fun compare(o1: TalkingMember, o2: TalkingMember): Int {
        val a = if (hostUid == o1.user.uid) 0 else if (fragment.senderId == o1.user.uid) 1 else 2
        val b = if (hostUid == o2.user.uid) 0 else if (fragment.senderId == o2.user.uid) 1 else 2
        return a.compareTo(b)
    }
}
