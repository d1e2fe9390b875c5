/*
 * Turns a stored chat message into the view holder that draws it in the chat list, and copies an
 * incoming real-time message into its thread's latest-message summary. toListItemHolder reads the
 * current Chat and sender once, picks a holder class by the entry's numeric type, then sets Host
 * and Co-Host label flags on whichever holder it chose. Those flags come from the Chat-then-Circle
 * level fallback in getUserLevelCompatByRepoDep. updateChatThreadLatestMessage changes the stored
 * type of text messages that carry media, then passes all fields to the DAO.
 */
package com.zenlevo.mercury.ui.chat

import timber.log.Timber as Logger
import androidx.lifecycle.LiveData
import com.zenlevo.mercury.db.ChatThreadDao
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.model.buildMultiStatusInt
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleTextMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.MessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchRateMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchUserCardMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageHolder
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.NSFWContainer
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * liveChat.value and sender.value are read once, so the returned holder does not follow later
 * LiveData changes. The default expandedMessageIdSet and viewResultClickMap are new empty
 * collections on each call. Expansion and poll-result state only last across calls when the caller
 * passes the same collections each time.
 */
fun MessageEntry.toListItemHolder(
    liveChat: LiveData<Chat>,
    currentUserId: Long,
    threadId: Long,
    repoDep: RepoDep,
    sender: LiveData<User?>,
    expandedMessageIdSet: MutableSet<Long> = mutableSetOf(),
    viewResultClickMap: MutableMap<Long, MutableStateFlow<Boolean>> = mutableMapOf(),
    config: BubbleTextMessageHolder.Config = BubbleTextMessageHolder.DEFAULT_CONFIG,
    pollDispatcher: PollDispatcher = PollDispatcher.EMPTY,
    container: NSFWContainer? = null
): MessageHolder {
    val audioPlayer: AudioPlayer = repoDep.audioPlayer

    // A null chat is only logged and the function goes on. Everything below copes with null:
    // isMine becomes false and neither label is shown.
    val chat = liveChat.value
    val chatType = chat?.type
    if (chat == null || chatType == ChatType.UNKNOWN)
        Logger.w("chat messages view model chat value is null")
    // isMine is true only in a logical direct chat where the entry's uid equals currentUserId. In
    // any other chat it is false, even for the user's own messages.
    val isMine = chat?.isLogicalDirectChat == true && uid == currentUserId
    // Only ChatType.MATCH counts as a multi chat here, so a null chatType gives true.
    val isNotMultiChat = chatType != ChatType.MATCH
    val message = this.message
    val showNsfw = sender.value?.extensions?.showNSFWContent == true

    // contentStatus 为 9 的消息一律按文本气泡显示
    val isBadMessage = message.extension?.contentStatus == 9

    // The branches are tried in order, so the contentStatus check comes before every type check.
    // For example, a type 2 image entry with contentStatus 9 still gets a text bubble. Types 1, 6,
    // 133 and 134 share the same text holder, and any type not listed falls to AlertMessageHolder.
    val messageHolder = when {
        isBadMessage -> BubbleTextStartMessageHolder(currentUserId, this, audioPlayer,
            expandedMessageIdSet, isNotMultiChat, threadId, config, isMine)

        type == 1 -> BubbleTextStartMessageHolder(currentUserId, this@toListItemHolder, audioPlayer,
            expandedMessageIdSet, isNotMultiChat, threadId, config, isMine)

        type == 2 -> BubbleImageStartMessageHolder(currentUserId, this,
            isMine, showNsfw, nsfwContainer = container, threadId = threadId, chatType = chatType)

        type == 4 -> BubbleVideoStartMessageHolder(currentUserId, this,
            isMine, repoDep, showNsfw, container, threadId, chatType)

        type == 40 -> FriendshipMessageHolder(this, currentUserId, sender)


        type == 6 -> BubbleTextStartMessageHolder(currentUserId, this, audioPlayer,
            expandedMessageIdSet, isNotMultiChat, threadId, config, isMine)

        type == 95 -> BubblePredictionStartHolder(currentUserId, this, isMine)

        type == 100 -> BubbleAnnouncementHolder(currentUserId, this)

        type == 10001 -> GuideLineMessageHolder(this)
        type == 133 -> BubbleTextStartMessageHolder(currentUserId, this, audioPlayer,
            expandedMessageIdSet, isNotMultiChat, threadId, config, isMine)
        type == 134 -> BubbleTextStartMessageHolder(currentUserId, this, audioPlayer,
            expandedMessageIdSet, isNotMultiChat, threadId, config, isMine)

        type == 10004 -> GuideLineMessageHolder(this, message.content)

        type == 7 -> BubbleStickerStartMessageHolder(currentUserId, this,
            isMine)

        type==44-> BubbleDiceStartMessageHolder(currentUserId,this,isMine)
        type == 45 -> {
            // A flow is made the first time a messageId is seen and reused on later calls that
            // share the map, so a poll's view-results toggle survives rebinding.
            if (!viewResultClickMap.containsKey(messageId)) {
                viewResultClickMap[messageId] = MutableStateFlow(false)
            }

            BubblePollStartHolder(currentUserId, this as MessageEntry, sender,
                viewResultClickMap[messageId] ?: MutableStateFlow(false),
                isMine, pollDispatcher.pollFlow(this))

        }

        type == 121  -> FriendMatchRateMessageHolder(
            this,
            currentUserId
        )

        type == 122  -> FriendMatchUserCardMessageHolder(
            this,
            currentUserId,
            audioPlayer
        )
        type == 123 -> TemplateMessageHolder(this)
        type == 124 -> MeetMatchDetailRateHolder(this, currentUserId,liveChat)

        type == 10002 -> WelcomeMessageHolder(this, chat?.isContentDisabled == true)
        // 其余类型统一使用提示消息样式
        else -> AlertMessageHolder(this, chat, currentUserId)
    }

    // 计算 Host / Co-Host 标签状态
    val chatObj = chat
    // Without a chat the level is 1, which matches neither 20 nor 10, so no label is shown.
    val userLevel = if (chatObj != null) {
        // 优先检查 Chat 级角色，Circle 聊天室回退到 Circle 级角色
        chatObj.getUserLevelCompatByRepoDep(uid, repoDep)
    } else {
        1
    }

    // 计算各类标签显示状态
    val shouldShowHostLabel = chatObj != null && !chatObj.isLogicalDirectChat &&
            userLevel == 20

    // Direct chats never show role labels. In a Circle room, a user whose Chat level is 1 but
    // whose parent Circle level is 10 gets the Co-Host label.
    val shouldShowCoHostLabel = chatObj != null && !chatObj.isLogicalDirectChat &&
            userLevel == 10

    // 应用label状态到 MessageHolder
    messageHolder.showHostLabel = shouldShowHostLabel
    messageHolder.showCoHostLabel = shouldShowCoHostLabel

    return messageHolder
}

/**
 * Updates the latest message fields of the chat thread [threadId] from an [RtmMessage].
 * A text message carrying media is stored with type 6.
 */
fun ChatThreadDao.updateChatThreadLatestMessage(rtmMessage: RtmMessage, senderId: Long, threadId: Long) {
    // Only TEXT messages with non-null media are stored as type 6, which toListItemHolder draws
    // with the same text holder as type 1. All other types are stored unchanged.
    val displayType = if (rtmMessage.type == RtmMessageType.TEXT && rtmMessage.media != null) {
        6
    } else {
        rtmMessage.type
    }
    // A null createdTime is stored as 0L. The status packs 0 together with the message's
    // contentStatus.
    updateLatestMessage(
        ownerId = senderId,
        threadId = threadId,
        messageId = rtmMessage.messageId,
        messageType = displayType,
        content = rtmMessage.peekContent(),
        author = rtmMessage.author?.nickname,
        status = buildMultiStatusInt(
            0,
            rtmMessage.contentStatus,
        ),
        modifiedTime = rtmMessage.createdTime ?: 0L
    )
}
