/*
 * Invoked as a suspend function with no argument, deletes the LocalRepoData record in memoryStore
 * under the key fixed when useMemoryRepo built it.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.mercury.ui.common.SessionData

class UseMemoryRepoDelete(private val sessionData: SessionData, private val keyValue: String) : suspend () -> Unit {
    override suspend fun invoke() {
        sessionData.memoryStore.deleteRecord(LocalRepoData::class, keyValue)
    }
}
