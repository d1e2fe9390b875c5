/*
 * Names the kinds of real-time event carried in RtmEvent.t; Moshi matches enum constants by name,
 * so renaming one changes which wire values parse.
 */
package com.zenlevo.mercury.model

enum class RtmEventType {
    RtmUnknown,
    RtmMessage,
    RtmServerACK,
    RtmClientACK,
    RtmSubscribe,
    RtmUnSubscribe,
    RtmUserDisabled,
    RtmUserStrike,
    RtmAppPush,
    TOP_UP_ARRIVED,
    RtmRefreshObject,
    RtmUserBlockListUpdated,
    RtmReportEnter,
    RtmReportLeave,
    RtmKeepAlive,
    RtmRefreshMintOrder,
    RtmThirdPartyPurchase,
    RtmSubscribeObject,
    RtmUnsubscribeObject,
    RtmRefreshSysMsg,
    RtmObjectStatusChange,
}
