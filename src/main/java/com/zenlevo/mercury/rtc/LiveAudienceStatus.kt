package com.zenlevo.mercury.rtc

/**
 * Where the local listener of a live room stands towards the stage: a plain listener, one whose
 * request to speak waits for the host, or one whose invitation waits for their own answer.
 */
enum class LiveAudienceStatus {
    Normal,
    PendingAccept,
    PendingConfirm,
}
