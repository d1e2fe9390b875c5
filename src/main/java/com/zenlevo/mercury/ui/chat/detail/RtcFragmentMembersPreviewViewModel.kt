/*
 * Fetches the thread's members through the dependency's client, passing null and 30, and returns
 * the resulting user payload.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.User

internal suspend fun membersPreviewLoader(dep: RepoDep, threadId: Long): ListPayload<User> {
    val client = dep.client
    return client.threadMembers(threadId, null, 30)
}
