/*
 * Moshi adapter that writes RtmEventType as a fixed integer code and reads it back. The wire
 * format therefore does not depend on the order or names of the enum constants.
 */
package com.zenlevo.mercury.rtc

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import com.zenlevo.mercury.model.RtmEventType

class RtmEventTypeAdapter {
    /**
     * An exhaustive when with no else, so a new RtmEventType constant fails to compile until it
     * gets a code here. Codes 4 and 5 are not used.
     */
    @ToJson
    fun toJson(eventType: RtmEventType):Int {
        return when(eventType) {
            RtmEventType.RtmUnknown -> 0
            RtmEventType.RtmMessage -> 1
            RtmEventType.RtmServerACK -> 2
            RtmEventType.RtmClientACK -> 3
            RtmEventType.RtmSubscribe -> 6
            RtmEventType.RtmUnSubscribe -> 7
            RtmEventType.RtmReportEnter -> 8
            RtmEventType.RtmReportLeave -> 9
            RtmEventType.RtmKeepAlive -> 10
            RtmEventType.RtmUserDisabled -> 11
            RtmEventType.RtmUserStrike -> 12
            RtmEventType.RtmAppPush -> 13
            RtmEventType.TOP_UP_ARRIVED -> 14
            RtmEventType.RtmRefreshMintOrder -> 15
            RtmEventType.RtmThirdPartyPurchase -> 16
            RtmEventType.RtmSubscribeObject -> 17
            RtmEventType.RtmUnsubscribeObject -> 18
            RtmEventType.RtmRefreshObject -> 19
            RtmEventType.RtmUserBlockListUpdated -> 20
            RtmEventType.RtmRefreshSysMsg -> 21
            RtmEventType.RtmObjectStatusChange -> 22
        }
    }

    /**
     * Reverse of toJson. 0, 4, 5 and any code outside 1 to 22 become RtmUnknown, so RtmUnknown
     * round-trips as 0 and unknown server types never fail parsing. A new code has to be added to
     * both functions.
     */
    @FromJson
    fun fromJson(value: Int): RtmEventType {
        return when(value) {
            1 -> RtmEventType.RtmMessage
            2 -> RtmEventType.RtmServerACK
            3 -> RtmEventType.RtmClientACK
            6 -> RtmEventType.RtmSubscribe
            7 -> RtmEventType.RtmUnSubscribe
            8 -> RtmEventType.RtmReportEnter
            9 -> RtmEventType.RtmReportLeave
            10 -> RtmEventType.RtmKeepAlive
            11 -> RtmEventType.RtmUserDisabled
            12 -> RtmEventType.RtmUserStrike
            13 -> RtmEventType.RtmAppPush
            14 -> RtmEventType.TOP_UP_ARRIVED
            15 -> RtmEventType.RtmRefreshMintOrder
            16 -> RtmEventType.RtmThirdPartyPurchase
            17 -> RtmEventType.RtmSubscribeObject
            18 -> RtmEventType.RtmUnsubscribeObject
            19 -> RtmEventType.RtmRefreshObject
            20 -> RtmEventType.RtmUserBlockListUpdated
            21 -> RtmEventType.RtmRefreshSysMsg
            22 -> RtmEventType.RtmObjectStatusChange
            else -> RtmEventType.RtmUnknown
        }
    }
}
