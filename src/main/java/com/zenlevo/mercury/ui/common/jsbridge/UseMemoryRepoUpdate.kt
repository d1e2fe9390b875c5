/*
 * Invoked with a LocalRepoData, writes it into memoryStore under the user-scoped key fixed at
 * construction; useMemoryRepo hands this out as its fill action.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.mercury.ui.common.SessionData

class UseMemoryRepoUpdate(private val sessionData: SessionData, private val keyValue: String) : suspend (LocalRepoData) -> Unit {
    override suspend fun invoke(p1: LocalRepoData) {
        sessionData.memoryStore.update(LocalRepoData::class, keyValue, p1)
    }
}
