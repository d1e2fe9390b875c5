/*
 * Invoked with a LocalRepoData, writes it into localStore under the user-scoped key fixed at
 * construction; useLocalRepo hands this out as its fill action.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.mercury.ui.common.SessionData

class UseLocalRepoUpdate(private val sessionData: SessionData, private val keyValue: String) : suspend (LocalRepoData) -> Unit {
    override suspend fun invoke(p1: LocalRepoData) {
        sessionData.localStore.update(LocalRepoData::class, keyValue, p1)
    }
}
