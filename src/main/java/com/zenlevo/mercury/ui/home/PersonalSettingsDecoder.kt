/*
 * Decoder object, usable as a plain function, that parses a stored LocalRepoData entry into
 * LocalDataPersonalSettings and wraps it together with the entry's original updatedAt timestamp.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoData
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoTypedData
import com.zenlevo.mercury.ui.common.jsbridge.decodeTPS
import com.zenlevo.mercurymodel.LocalDataPersonalSettings
import kotlin.reflect.typeOf

object PersonalSettingsDecoder : (LocalRepoData) -> LocalRepoTypedData<LocalDataPersonalSettings> {
    override fun invoke(local: LocalRepoData): LocalRepoTypedData<LocalDataPersonalSettings> {
        // decodeTPS is given the full reflected type, and its untyped result is cast, so a result
        // of another type fails here.
        val data = decodeTPS(local.content, typeOf<LocalDataPersonalSettings>(), "") as LocalDataPersonalSettings
        return LocalRepoTypedData(data, local.updatedAt)
    }
}
