/*
 * Sends a vote for an object through the client, using the store's timezone.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.QiVote

suspend fun RtmViewModelStore.sendVote(objectId: Long, objectType: Int, voteCount: Long) {
    try {
        client.sendVote(
            QiVote(
                objectId = objectId,
                objectType = objectType,
                timezone = timezone,
                votedCount = voteCount,
            ),
        )
    } catch (e: Exception) {
    }
}
