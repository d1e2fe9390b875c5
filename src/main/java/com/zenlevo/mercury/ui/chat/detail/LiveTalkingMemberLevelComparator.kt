/*
 * Orders member holders by memberLevel, highest first: right is compared to left, so level 3 sorts
 * before level 1.
 */
package com.zenlevo.mercury.ui.chat.detail

import java.util.Comparator

class LiveTalkingMemberLevelComparator : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int =
        (right as LiveTalkingMemberHolder).memberLevel.compareTo((left as LiveTalkingMemberHolder).memberLevel)
}
