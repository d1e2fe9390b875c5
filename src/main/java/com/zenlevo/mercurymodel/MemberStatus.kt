/*
 * Integer codes for a member's state, numbered 0 through 11 with no gaps or repeats, so each value
 * names exactly one state.
 */
package com.zenlevo.mercurymodel

object MemberStatus {
    const val UNKNOWN = 0
    const val ACTIVE = 1
    const val INVITED = 2
    const val DIRECT_CALL_LEAVE = 3
    const val DELETED = 4
    const val BLOCKED_BY_HOST = 5
    const val NOT_JOINED = 6
    const val RemovedByManager = 7
    const val MatchSuccess = 8
    const val MatchConversationJoined = 9
    const val MatchConversationAccept = 10
    const val MatchConversationLeave = 11
}
