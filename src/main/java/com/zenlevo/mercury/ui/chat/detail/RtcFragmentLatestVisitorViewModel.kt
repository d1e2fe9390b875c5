/*
 * Fetches the thread's online members through the dependency's client and returns its user payload
 * unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.User

internal suspend fun latestVisitorLoader(dep: RepoDep, threadId: Long): ListPayload<User> {
    val client = dep.client
    return client.onlineMembers(threadId)
}
