/*
 * Holds the integer codes that tell one chat message kind from another, grouped loosely by feature
 * rather than by value, plus two checks on a code: a list of kinds treated as logical text and a
 * test for the conversational kinds. The codes are const vals, so Kotlin inlines them where they
 * are used, and a changed value only reaches callers when they are rebuilt.
 */
package com.zenlevo.mercury.model

object RtmMessageType {
    /**
     * No two constants here share a number; keep it that way, since a when over these codes would
     * take the first matching branch and never reach the other kind.
     */
    const val TEXT = 1
    const val IMAGE = 2
    const val VIDEO = 4
    const val DELETE = 5
    const val AUDIO = 6
    const val STICKER = 7
    /**
     * GUIDE_LINE and the other codes from 10001 to 10004 sit in a separate range above every other
     * value here, which tops out at 232.
     */
    const val GUIDE_LINE = 10001

    const val LEAVE_ALERT = 9
    const val ONE_ON_ONE_HAS_NOT_ACCEPT = 8
    const val MEMBER_JOINED = 10
    const val MEMBER_QUIT = 11
    const val INVITE_MEMBER = 12
    const val KICK_OUT_MEMBER = 13
    const val REMOVE_MEMBER = 14
    const val REMOVE_COHOST = 15
    const val ADD_COHOST = 16
    const val MESSAGE_REMOVED_BY_HOST = 17
    const val MESSAGE_REMOVED_BY_COHOST = 18
    const val DECLINE_INVITATION = 19

    const val INVITE_TO_ROLE_PLAY = 20
    const val START_FREE_TALK = 21
    const val END_FREE_TALK = 22
    const val START_ROLE_PLAY = 23
    /**
     * The V2 code is a distinct number, 70 against 23, so code that checks START_ROLE_PLAY alone
     * will not match V2 messages.
     */
    const val START_ROLE_PLAY_V2 = 70
    const val END_ROLE_PLAY = 24
    const val START_VOICE_CALL = 25
    const val END_VOICE_CALL = 26
    const val REJECT_VOICE_CALL = 27
    const val CANCEL_VOICE_CALL = 28
    const val ACCEPT_VOICE_CALL = 29
    const val ADD_FREE_TALK_MEMBER = 30
    const val DELETE_FREE_TALK_MEMBER = 31
    const val INVITE_TO_FREE_TALK = 32
    const val FREE_TALK_APPLY = 33
    const val ACCEPT_FREE_TALK_APPLY = 34
    const val LIVE_TALKING_MEMBERS = 35
    const val FREE_TALK_APPLY_COUNT = 36
    const val ROLE_PLAY_ROLES = 37
    const val ROLE_PLAY_ROLE_UPDATE = 38
    const val ROLE_PLAY_APPLY_COUNT = 39
    const val CONVERSATION_LEVEL = 40
    const val ACCEPT_ROLE_PLAY_APPLY = 41 // 同意角色扮演
    const val ACCEPT_ROLE_PLAY_APPLY_V2 = 71 // 同意角色扮演
    const val REMOVE_ROLE_FROM_PLAYER = 42 // 移除角色扮演
    const val ADD_THREAD_ONLINE_MEMBER = 43
    const val DICE = 44
    const val POLL = 45
    const val START_SCREENING_ROOM = 46
    const val END_SCREENING_ROOM = 47

    const val MATCH_ACCEPT = 48
    const val MATCH_BECAME_FRIENDS = 49

    const val CHAT_DELETED = 50
    const val CHAT_HOST_CHANGED = 51
    const val CHAT_DISABLED = 53

    const val USER_TYPING = 60
    const val USER_SPEAKING = 61
    const val USER_PLAYING = 62

    const val GIFT_BOX = 128
    const val GiftBoxClaimed = 129
    const val OPPOSITE_BE_MUTED = 130
    const val GiftBoxAllClaimed = 131
    const val CharacterLackOfEnergy = 133                  // 某人没电了
    const val CharacterNoOwnership = 134
    const val StartCharacterChat = 135                  // 开启角色的聊天


    const val VOICE_CALL_NOT_ANSWERED = 120

    const val USER_MATCH_RATE = 121
    const val USER_NAME_CARD = 122
    const val MATCH_QUESTION = 123
    const val MATCH_V2_RATE = 124
    const val Ai_Response = 132

    const val MATCH_FROM_BOTTLE = 127
    const val MATCH_QUIT = 126

    const val SHARE_OBJECT = 95
    const val START_PLAY_SCREENING_ITEM = 217
    const val CHAT_USER_CONTENT_REMOVED = 206
    const val ONE_ON_ONE_ONLY_SEND_TEXT = 227

    /**
     * A List, not a Set, so contains is a linear scan over three entries; only TEXT,
     * CharacterLackOfEnergy (133) and CharacterNoOwnership (134) count, while Ai_Response at 132
     * does not.
     */
    val isLogicalText = listOf(
        CharacterNoOwnership,
        CharacterLackOfEnergy,
        TEXT
    )

    /**
     * Returns true for exactly nine codes: isConversational(45) for POLL is true, but
     * isConversational(214) for POLL_VOTE and isConversational(5) for DELETE are false, and every
     * other code falls to else.
     */
    fun isConversational(type: Int): Boolean {
        return when (type) {
            TEXT, IMAGE, VIDEO, SHARE_OBJECT, GIFT_BOX, AUDIO, STICKER, DICE, POLL -> true
            else -> false
        }
    }
    /**
     * Constants declared after the functions are still compile-time values, so their place in the
     * object does not affect their use.
     */
    const val QI_VOTE = 200
    const val ADD_REACTION = 201
    const val REMOVE_REACTION = 202
    const val ROLE_PLAY_CHANGE_ROLE = 203
    const val SMALL_NOTE = 204

    const val MATCH_JOINED = 208
    const val MATCH_BOTH_JOINED = 223

    const val MATCH_SUCCESS = 207
    const val MATCH_TIME_OUT = 226

    const val UPDATE_CONTAINER_STATUS = 205

    const val UPDATE_ROLEPLAY_PERMISSION_MODE = 80
    const val UPDATE_FREETALK_PERMISSION_MODE = 81
    const val UPDATE_SCREENROOM_PERMISSION_MODE = 82

    const val ROLE_PLAY_ENABLE_VOICE = 210
    const val ROLE_PLAY_DISABLE_VOICE = 211
    const val MEMBER_MUTE = 212
    const val POLL_VOTE = 214
    const val POLL_UNVOTE = 215
    const val POLL_UPDATE = 216

    const val CHAT_ANNOUNCEMENT = 100
    const val WELCOME_MESSAGE = 10002
    const val PREDICTION_WIDGET = 96
    const val THREAD_ACTIVITY_TYPE = 90

    const val END_PLAY_SCREENING_ITEM = 218
    const val PLAY_NEXT_SCREENING_ITEM = 219
    const val PLAY_PREV_SCREENING_ITEM = 220

    const val CURRENT_PLAYING_SCREENING_ITEM = 221
    const val CURRENT_PLAYING_ITEM_INFO = 222

    const val PLAY_ITEM_SKIP_TIME_LEFT = 224
    const val PLAY_ITEM_SKIP_CHECK = 209

    const val MEMBER_UNMUTE = 213

    const val REACTION_DELETED_BY_ADMIN = 229

    const val MATCH_END_IN_45S = 10003

    const val THREAD_KEEP_ACTIVITY = 228

    const val USER_VOICING = 231

    // Party online status
    const val PARTY_ONLINE_STATUS_CHANGED = 230

    const val RoleStateChanged = 232

    // Message sent reward
    const val MESSAGE_SENT_REWARD = 10004
}
