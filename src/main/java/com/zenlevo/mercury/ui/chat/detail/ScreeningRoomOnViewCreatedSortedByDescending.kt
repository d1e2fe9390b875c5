/*
 * Orders member holders by memberLevel from highest to lowest, with null levels sorted last.
 */
package com.zenlevo.mercury.ui.chat.detail

private class ScreeningRoomOnViewCreatedSortedByDescending : Comparator<LiveTalkingMemberHolder> {
    override fun compare(o1: LiveTalkingMemberHolder, o2: LiveTalkingMemberHolder): Int {
        return compareValues(o2.memberLevel, o1.memberLevel)
    }

}
