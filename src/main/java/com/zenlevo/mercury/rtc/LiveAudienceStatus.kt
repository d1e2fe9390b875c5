package com.zenlevo.mercury.rtc

/**
 * Where the local listener of a live room stands towards the stage: a plain listener, one whose
 * request to speak waits for the host, one whose invitation waits for their own answer, and the
 * states the screening room shows for free talk.
 */
enum class LiveAudienceStatus {
    Normal,
    PendingAccept,
    PendingConfirm,
    AUDIENCE,
    APPLIED_FREE_TALK,
    INVITED_FREE_TALK,
    FREE_TALKING,
}
