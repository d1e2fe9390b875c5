/*
 * Adapter with the same shape as the other local decoders: it decodes a LocalRepoData entry into
 * LocalDataPushSettings and returns it with the entry's updatedAt unchanged.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.LocalDataPushSettings
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoData
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoTypedData
import com.zenlevo.mercury.ui.common.jsbridge.decodeTPS
import kotlin.reflect.typeOf

object VibrationSettingsDecoder : (LocalRepoData) -> LocalRepoTypedData<LocalDataPushSettings> {
    override fun invoke(local: LocalRepoData): LocalRepoTypedData<LocalDataPushSettings> {
        // The value from decodeTPS is cast, so content that decodes to another type throws
        // ClassCastException.
        val data = decodeTPS(local.content, typeOf<LocalDataPushSettings>(), "") as LocalDataPushSettings
        return LocalRepoTypedData(data, local.updatedAt)
    }
}
