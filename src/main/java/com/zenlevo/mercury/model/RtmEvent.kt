/*
 * One real-time event as Moshi data: t gives the event kind, every other field is nullable with a
 * null default, and @Json maps wire keys such as msg and serverAck.
 */
package com.zenlevo.mercury.model

import com.squareup.moshi.Json
import com.zenlevo.mercury.ui.common.AppPushMessage

data class RtmEvent(
    val t: RtmEventType,
    val threadId: Long? = null,
    @Json(name = "msg") val message: RtmMessage? = null,
    @Json(name = "pushMsg") val pushMessage: AppPushMessage? = null,
    @Json(name = "serverAck") val serverACK: RtmServerACK? = null,
    @Json(name = "clientAck") val clientACK: RtmClientACK? = null,
    val nftId: Long? = null,
    val orderId: Long? = null,
    val objectType: Int? = null,
    val objectId: Long? = null,
    val objectBizStatus: Long? = null,
)
