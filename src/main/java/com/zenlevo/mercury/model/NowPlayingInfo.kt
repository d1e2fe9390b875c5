/*
 * Parcelable playback snapshot that converts into LocalNowPlayingInfo, turning a nonzero error
 * code into a StreamException carrying the optional throwable.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * copyToLocalInfo maps both a null and a zero error code to a null exception.
 */
@Parcelize
data class NowPlayingInfo(
    val itemId: Long,
    val state: Int = 0,
    val volume: Double? = null,
    val isBuffering: Boolean = false,
    val isPreparing: Boolean = false,
    val errorCode: Int? = null
) : Parcelable {
    // An error code of 0 means no error.
    fun copyToLocalInfo(throwable: Throwable?=null): LocalNowPlayingInfo = LocalNowPlayingInfo(
        itemId, state, volume, isBuffering, isPreparing,
        errorCode?.takeIf { it != 0 }?.let { StreamException(it,throwable) }
    )
}
