/*
 * Function object that turns a raw LocalRepoData entry into typed LocalDataBlocking data and keeps
 * the entry's updatedAt next to the decoded value.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.LocalDataBlocking
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoData
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoTypedData
import com.zenlevo.mercury.ui.common.jsbridge.decodeTPS
import kotlin.reflect.typeOf

object LocalBlockingDecoder : (LocalRepoData) -> LocalRepoTypedData<LocalDataBlocking> {
    override fun invoke(local: LocalRepoData): LocalRepoTypedData<LocalDataBlocking> {
        // The runtime type guides decodeTPS, and the cast throws ClassCastException if the result
        // is another type.
        val data = decodeTPS(local.content, typeOf<LocalDataBlocking>(), "") as LocalDataBlocking
        return LocalRepoTypedData(data, local.updatedAt)
    }
}
