package com.zenlevo.mercury.model

import UraWiKeqoaUGO3E1A4LNQD1dl.Kn2IujN8PDobTi9tADHTIN2AM0
import com.zenlevo.mercury.ui.common.AppPushMessage

/**
 * t is the only field without a default, so every other field is null unless the event sets it.
 */
data class RtmEvent(
    val t: RtmEventType,
    val threadId: Long? = null,
    @Kn2IujN8PDobTi9tADHTIN2AM0(name = "msg") val message: RtmMessage? = null,
    @Kn2IujN8PDobTi9tADHTIN2AM0(name = "pushMsg") val pushMessage: AppPushMessage? = null,
    @Kn2IujN8PDobTi9tADHTIN2AM0(name = "serverAck") val serverACK: RtmServerACK? = null,
    @Kn2IujN8PDobTi9tADHTIN2AM0(name = "clientAck") val clientACK: RtmClientACK? = null,
    val nftId: Long? = null,
    val orderId: Long? = null,
    val objectType: Int? = null,
    val objectId: Long? = null,
    val objectBizStatus: Long? = null,
)
