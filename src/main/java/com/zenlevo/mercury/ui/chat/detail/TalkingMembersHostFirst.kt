package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.rtc.TalkingMember

/**
 * The members with the host's member moved to the front; the others keep their order. Without the
 * host in the list, the order is unchanged.
 */
internal fun List<TalkingMember>.hostFirst(hostUid: Long): List<TalkingMember> =
    sortedByDescending { it.user.uid == hostUid }
