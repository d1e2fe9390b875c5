package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.QiVote

/**
 * Every Exception, including coroutine cancellation, is caught and dropped, so callers never see a
 * failed vote.
 */
suspend fun RtmViewModelStore.sendVote(objectId: Long, objectType: Int, voteCount: Long) {
    try {
        client.sendVote(
            QiVote(
                targetUid = objectId,
                targetType = objectType,
                timezone = timezone,
                isUp = voteCount,
            ),
        )
    } catch (e: Exception) {
    }
}
