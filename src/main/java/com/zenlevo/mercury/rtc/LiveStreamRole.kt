package com.zenlevo.mercury.rtc

/** A member's part in a live room: on the stage (Presenter) or listening (Audience). */
enum class LiveStreamRole {
    Presenter,
    Audience
}
