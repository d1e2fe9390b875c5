package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.R

object NotificationUtil {


    object ChannelId{
        const val CHAT = "notificationchannel.chatmessage"
        const val ALERT = "notificationchannel.alert"
        const val CHAT_ACTIVITY = "notificationchannel.chatactivity"
        const val USER = "notificationchannel.users"
        const val POST = "notificationchannel.posts"
        const val ANNOUNCEMENT = "notificationchannel.announcements"
    }

    /**
     * Both fields are string resource ids, not text.
     */
    data class ChannelInfo(val name: Int, val description: Int)

    /**
     * Every ChannelId should have an entry here, or its name and description cannot be resolved.
     */
    val channelInfoMap = mapOf(
        ChannelId.CHAT to ChannelInfo(R.string.notification_channel_name_chat,R.string.notification_channel_desc_chat),
        ChannelId.ALERT to ChannelInfo(R.string.notification_channel_name_alert,R.string.notification_channel_desc_alert),
        ChannelId.CHAT_ACTIVITY to ChannelInfo(R.string.notification_channel_name_chat_activity,R.string.notification_channel_desc_chat_activity),
        ChannelId.USER to ChannelInfo(R.string.notification_channel_name_user,R.string.notification_channel_desc_user),
        ChannelId.POST to ChannelInfo(R.string.notification_channel_name_post,R.string.notification_channel_desc_post),
        ChannelId.ANNOUNCEMENT to ChannelInfo(R.string.notification_channel_name_announcement,R.string.notification_channel_desc_announcement),
    )
    /**
     * Lists the same ids as ChannelId; add new channels here, to ChannelId and to channelInfoMap
     * together.
     */
    val allChannelIds = listOf(
        ChannelId.CHAT,
        ChannelId.ALERT,
        ChannelId.CHAT_ACTIVITY,
        ChannelId.USER,
        ChannelId.POST,
        ChannelId.ANNOUNCEMENT,
    )
}
