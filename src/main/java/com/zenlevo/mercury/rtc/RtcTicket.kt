/*
 * Parcelable channel credentials from the ticket fetch; RtcClient copies liveUid into both its
 * zego and volc uids.
 */
package com.zenlevo.mercury.rtc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RtcTicket(
    val token: String,
    val channelName: String,
    val agoraUid: Long? = null,
    val liveUid: String? = null,
    val mainStreamId: String? = null
) : Parcelable {
}
