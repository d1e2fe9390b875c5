/*
 * Parcelable video item to publish: id, frame size, bitrate, duration and an optional URL.
 */
package com.zenlevo.mercury.rtc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublishSource(
    val itemId: Long,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val duration: Long,
    val url: String? = null,
) : Parcelable {
}
