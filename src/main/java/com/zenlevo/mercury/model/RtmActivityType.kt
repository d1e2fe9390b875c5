/*
 * Int activity-type codes, with Int extension checks that group related codes.
 */
package com.zenlevo.mercury.model

object RtmActivityType {
    const val NORMAL = 0

    const val FREE_TALK = 1

    const val ROLE_PLAY = 2

    const val VOICE_CALL = 3

    const val ROLE_PLAY_V2 = 4

    //screening room
    const val SCREENING_ROOM = 5
}

/**
 * Both role-play codes count, so 2 and 4 return true.
 */
fun Int.isRolePlay(): Boolean {
    return this == RtmActivityType.ROLE_PLAY || this == RtmActivityType.ROLE_PLAY_V2
}

/**
 * VOICE_CALL (3) and FREE_TALK (1) both count as voice chat.
 */
fun Int.isVoiceChat(): Boolean {
    return this == RtmActivityType.VOICE_CALL || this == RtmActivityType.FREE_TALK
}

fun Int.isScreeningRoom(): Boolean {
    return this == RtmActivityType.SCREENING_ROOM
}
