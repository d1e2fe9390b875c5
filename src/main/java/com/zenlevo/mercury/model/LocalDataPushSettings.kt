/*
 * Parcelable pairing of PushSettings content with a source string and an updatedAt Long.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalDataPushSettings(
    val content: PushSettings,
    val source: String,
    val updatedAt: Long
) : Parcelable
