/*
 * Invoked as a suspend function with no argument, deletes the LocalRepoData record in localStore
 * under the key fixed when useLocalRepo built it.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.mercury.ui.common.SessionData

class UseLocalRepoDelete(private val sessionData: SessionData, private val keyValue: String) : suspend () -> Unit {
    override suspend fun invoke() {
        sessionData.localStore.deleteRecord(LocalRepoData::class, keyValue)
    }
}
