/*
 * Holds one push message's text, deep link, numeric type and thread id, plus optional raw push
 * info. It maps the type to a notification channel id string.
 */
package com.zenlevo.mercury.ui.common

data class AppPushMessage(
    val title: String? = null,
    val body: String? = null,
    val deepLink: String? = null,
    val type: Int? = 0,
    val threadId: Long? = null,
    val rawPushInfo: RawMessagePushInfo? = null,
) {
    object Type {
        const val UNKNOWN = 0
        const val CHAT = 1
        const val POST = 2
        const val CIRCLE = 5
        const val USER = 4
        const val ANNOUNCEMENT = 26
    }

    object DelayTime {
        const val MUST = 1500L
        const val EXTEND = 1000L
    }

    /**
     * True only when no raw push info is attached, so the message carries just its own fields.
     */
    val purePush get() = rawPushInfo == null

    /**
     * Only chat, post, user and announcement types get a channel id. Circle, unknown, a null type
     * or any other number return null, so callers must handle a missing channel.
     */
    fun messageChannelId(): String? {
        return when (type) {
            Type.ANNOUNCEMENT -> {
                "notificationchannel.announcements"
            }
            Type.CHAT -> {
                "notificationchannel.chatmessage"
            }
            Type.POST -> {
                "notificationchannel.posts"
            }
            Type.USER -> {
                "notificationchannel.users"
            }
            else -> null
        }
    }
}
