/*
 * Holds one chat message and builds it from two kinds of input: values the local user is sending,
 * and an RtmMessage received from elsewhere. Most outgoing builders call basic for the shared
 * sender, time and bubble fields, then use the data-class copy to add their own type code, payload
 * and extensions. The local notice builders and buildTemplateMessage skip basic and call the
 * constructor directly. buildRemoteMessage maps an RtmMessage field by field, rebuilding author,
 * role, user list and announcement with only chosen fields. The top-level imageProvider extension
 * reads the finished message's media to pick an image source.
 */
package com.zenlevo.mercury.db

import com.zenlevo.hermes.utils.MimeUtil
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.richtext.TypedAttachmentImpl
import com.zenlevo.mercurymodel.ChatBubble
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

/**
 * Only ownerId, uid, type, threadId and createdTime lack defaults, so every builder must supply
 * them. The override fields satisfy MessageInterface. rowId, refIdBck and status stay 0 unless a
 * caller copies in other values. asSummary defaults to true here, but buildRemoteMessage sets it
 * explicitly.
 */
data class Message(
    val rowId: Long = 0L,
    val ownerId: Long,
    override val uid: Long,
    override val type: Int,
    override val threadId: Long,
    val refIdBck: Long = 0L,
    override val messageId: Long = 0L,
    val status: Int = 0,
    override val createdTime: Long,
    override val content: String? = null,
    override val richFormat: RichFormat? = null,
    override val author: User? = null,
    override val media: Media? = null,
    override val role: Role? = null,
    val asSummary: Boolean = true,
    val localMedia: LocalMedia? = null,
    val userList: List<User>? = null,
    val replyId: Long? = null,
    val ref: RtmMessage.Ref? = null,
    override val extension: RtmMessage.Extensions? = null,
    val seqId: Long = 0L,
    override val dice: Dice? = null,
    override val diceSideId: Int? = null,
    override val bubbleColor: String? = null,
    override val sticker: Sticker? = null,
    override val chatAnnouncement: Blog? = null,
    override val poll: Poll? = null,
    override val nft: NFT? = null,
    override val merch: Merch? = null,
    override val userTreasureList: List<UserCollection>? = null,
    override val userTreasureOwner: User? = null,
    override val bubbleMedia: Media? = null,
    override val bubbleTextColor: String? = null,
    override val bubbleNftId: Long? = null,
) : MessageInterface {

    /**
     * The uriString from localMedia wins whenever the let yields non-null. The code falls back to
     * media.audioUrl only when localMedia or that uriString is null. So a message built by
     * buildLocalMediaMessage reads its local uri first.
     */
    val audioUrl: String?
        get() = localMedia?.let { it.uriString } ?: media?.audioUrl

    /**
     * buildLocalTextMessage always produces code 1, so its output counts as text; code 133 only
     * arrives through buildRemoteMessage or a direct constructor call.
     */
    val isLogicalTextMessage: Boolean get() = type == 1 || type == 133

    /**
     * A new three-element list is built on each call and checked for the type. None of the
     * companion builders except buildRemoteMessage can produce these codes, since it copies
     * source.type unchanged.
     */
    fun isLogicalDeleted(): Boolean {
        return type in listOf(
            5,
            17,
            18
        )
    }

    /**
     * Every builder stamps times from System.currentTimeMillis() unless the caller passes a time.
     * So two calls a millisecond apart can get different seqId values.
     */
    companion object {

        /**
         * Sets uid equal to ownerId, so locally built messages are attributed to the sender. seqId
         * is copied from createdTime, so both sort keys match. The bubble media, text color and
         * NFT id come from themeBubble and are all null when it is null. messageId stays 0 until a
         * caller copies in another value.
         */
        private fun basic(
            ownerId: Long,
            threadId: Long,
            createdTime: Long,
            author: User?,
            role: Role?,
            threadBubbleColor: String?,
            themeBubble: ChatBubble?,
            messageType: Int,
        ): Message = Message(
            ownerId = ownerId,
            uid = ownerId,
            type = messageType,
            threadId = threadId,
            createdTime = createdTime,
            author = author,
            role = role,
            seqId = createdTime,
            bubbleColor = threadBubbleColor,
            bubbleMedia = themeBubble?.res,
            bubbleTextColor = themeBubble?.textColor,
            bubbleNftId = themeBubble?.parentId,
        )

        /**
         * seqId, when given, is used as the creation time instead of the clock. basic then writes
         * it into seqId as well, so passing seqId = 500 gives createdTime = 500 and seqId = 500.
         */
        fun buildLocalTextMessage(
            senderId: Long, threadId: Long, content: String?, richFormat: RichFormat? = null,
            author: User?,
            role: Role? = null, replyId: Long? = null,
            color: String? = null,
            chatBubble: ChatBubble?,
            seqId: Long? = null,
        ): Message {
            val now = System.currentTimeMillis()
            return basic(senderId, threadId, createdTime = seqId ?: now, author = author, role = role, threadBubbleColor = color, themeBubble = chatBubble, messageType = 1).copy(
                content = content,
                richFormat = richFormat,
                replyId = replyId,
                extension = RtmMessage.Extensions(
                    roleId = role?.roleId,
                    // true when a mention points to neither a user nor a role
                    containsUnregisteredMention = richFormat?.inlineAttachmentSpans
                        ?.any { span ->
                            val mention = (span.data as? TypedAttachmentImpl)?.mention
                            // Spans whose data is not a TypedAttachmentImpl are ignored. A mention
                            // with uid 0 and roleId 7 does not count. When richFormat or its span
                            // list is null, the safe calls make the flag null rather than false.
                            mention != null && mention.uid == 0L && mention.roleId == 0L
                        },
                ),
            )
        }

        /**
         * Unlike the dice and poll builders, the sticker here is non-null, so stickerId is always
         * filled in the extension.
         */
        fun buildStickerMessage(
            senderId: Long,
            author: User?,
            role: Role?,
            threadId: Long,
            sticker: Sticker,
            color: String?,
            chatBubble: ChatBubble?,
        ): Message {
            // Type code 7. The extension carries only the sticker's id, while the full Sticker
            // object is stored separately in the sticker field.
            return basic(senderId, threadId, createdTime = System.currentTimeMillis(), author = author, role = role, threadBubbleColor = color, themeBubble = chatBubble, messageType = 7).copy(
                extension = RtmMessage.Extensions(
                    roleId = role?.roleId,
                    stickerId = sticker.stickerId,
                ),
                sticker = sticker,
            )
        }

        /**
         * diceSideId is left null here; only buildRemoteMessage fills it, from the incoming
         * extensions.
         */
        fun buildDiceMessage(
            threadId: Long,
            senderId: Long,
            author: User?,
            dice: Dice?,
            color: String?,
            role: Role?,
            chatBubble: ChatBubble?,
        ): Message {
            // Type code 44. When dice is null, both diceId and the dice field end up null, but the
            // type is still 44.
            val message = basic(senderId, threadId, createdTime = System.currentTimeMillis(), author = author, role = role, threadBubbleColor = color, themeBubble = chatBubble, messageType = 44)
            return message.copy(
                extension = RtmMessage.Extensions(
                    roleId = role?.roleId,
                    diceId = dice?.diceId,
                ),
                dice = dice,
            )
        }

        /**
         * This mirrors buildDiceMessage with a poll instead of a dice; a null poll leaves pollId
         * and the poll field null.
         */
        fun buildPollMessage(
            threadId: Long,
            senderId: Long,
            author: User?,
            poll: Poll?,
            color: String?,
            role: Role?,
            chatBubble: ChatBubble?,
        ): Message {
            // Type code 45 is used regardless of whether poll is null.
            val message = basic(senderId, threadId, createdTime = System.currentTimeMillis(), author = author, role = role, threadBubbleColor = color, themeBubble = chatBubble, messageType = 45)
            return message.copy(
                extension = RtmMessage.Extensions(
                    roleId = role?.roleId,
                    pollId = poll?.pollId,
                ),
                poll = poll,
            )
        }

        /**
         * The caller supplies timeMills, so createdTime and seqId both take that value rather than
         * the clock.
         */
        fun buildLocalMediaMessage(
            senderId: Long, threadId: Long, media: LocalMedia, timeMills: Long, author: User?,
            role: Role? = null,
            color: String? = null,
            chatBubble: ChatBubble?,
        ): Message {
            // The video check runs first, so a mime type MimeUtil reports as both video and audio
            // becomes 4. Anything neither video nor audio falls to 2.
            val type = when {
                MimeUtil.isVideo(media.mimeType) -> 4
                MimeUtil.isAudio(media.mimeType) -> 6
                else -> 2
            }
            // Only the role id is set; media messages carry no sticker, dice or poll id in their
            // extensions.
            val extension = RtmMessage.Extensions(
                roleId = role?.roleId,
            )
            return basic(senderId, threadId, createdTime = timeMills, author = author, role = role, threadBubbleColor = color, themeBubble = chatBubble, messageType = type).copy(
                localMedia = media,
                extension = extension,
            )
        }

        /**
         * This differs from buildLocalMediaMessage in reading the Media object's own isVideo and
         * isAudio flags instead of a mime type. It also stores the object in media, so audioUrl
         * and imageProvider take the remote values.
         */
        fun buildRemoteMediaMessage(
            senderId: Long, threadId: Long, media: Media, timeMills: Long, author: User?,
            role: Role? = null,
            color: String? = null,
            chatBubble: ChatBubble?,
        ): Message {
            // The same precedence applies as for local media: video beats audio, and everything
            // else is code 2.
            val type = when {
                media.isVideo -> 4
                media.isAudio -> 6
                else -> 2
            }
            val extension = RtmMessage.Extensions(
                roleId = role?.roleId,
            )
            return basic(senderId, threadId, createdTime = timeMills, author = author, role = role, threadBubbleColor = color, themeBubble = chatBubble, messageType = type).copy(
                media = media,
                extension = extension,
            )
        }

        /**
         * This builds the message directly without basic, so author, role, bubble fields and
         * extension stay null. createdTime comes from the caller while seqId is the current clock,
         * so the two can differ.
         */
        fun buildLocalGuideLineMessage(
            senderId: Long,
            threadId: Long,
            messageId: Long,
            createdTime: Long,
        ): Message {
            val now = System.currentTimeMillis()
            return Message(
                ownerId = senderId,
                uid = senderId,
                type = 10001,
                threadId = threadId,
                messageId = messageId,
                createdTime = createdTime,
                seqId = now,
            )
        }

        /**
         * Type 10002 carries caller text in content. Otherwise it has the same shape as the
         * guideline builder, with seqId taken from the clock.
         */
        fun buildLocalWelcomeMessage(
            senderId: Long,
            threadId: Long,
            content: String?,
            messageId: Long,
            createdTime: Long,
        ): Message {
            val now = System.currentTimeMillis()
            return Message(
                ownerId = senderId,
                uid = senderId,
                type = 10002,
                threadId = threadId,
                messageId = messageId,
                createdTime = createdTime,
                content = content,
                seqId = now,
            )
        }

        /**
         * content is non-null here, unlike the welcome builder, so this notice always has text.
         */
        fun buildLocalRewardNoticeMessage(
            senderId: Long,
            threadId: Long,
            messageId: Long,
            createdTime: Long,
            content: String,
        ): Message {
            val now = System.currentTimeMillis()
            return Message(
                ownerId = senderId,
                uid = senderId,
                type = 10004,
                threadId = threadId,
                messageId = messageId,
                createdTime = createdTime,
                content = content,
                seqId = now,
            )
        }

        /**
         * This is the only direct-constructor builder that sets an author. Its type code 126 falls
         * outside the 10001–10004 range used by the other local notices.
         */
        fun buildLocalMatchQuitMessage(
            author: User?,
            senderId: Long,
            threadId: Long,
            messageId: Long,
            createdTime: Long,
        ): Message {
            val now = System.currentTimeMillis()
            return Message(
                ownerId = senderId,
                uid = senderId,
                type = 126,
                threadId = threadId,
                messageId = messageId,
                createdTime = createdTime,
                author = author,
                seqId = now,
            )
        }

        /**
         * It has the same fields as buildLocalGuideLineMessage and differs only in type code
         * 10003.
         */
        fun buildLocalMatchWillEndMessage(
            senderId: Long,
            threadId: Long,
            messageId: Long,
            createdTime: Long,
        ): Message {
            val now = System.currentTimeMillis()
            return Message(
                ownerId = senderId,
                uid = senderId,
                type = 10003,
                threadId = threadId,
                messageId = messageId,
                createdTime = createdTime,
                seqId = now,
            )
        }

        /**
         * createdTime and seqId share one clock reading. messageId stays 0, and no role, bubble or
         * extension is set.
         */
        fun buildTemplateMessage(
            threadId: Long,
            senderId: Long,
            author: User?,
            content: String?,
        ): Message {
            val now = System.currentTimeMillis()
            return Message(
                ownerId = senderId,
                uid = senderId,
                type = 123,
                threadId = threadId,
                createdTime = now,
                content = content,
                author = author,
                seqId = now,
            )
        }

        /**
         * ownerId comes from the senderId argument while uid comes from source, so the owner and
         * the author id may differ. A non-null author argument replaces whatever source.author
         * holds. createdTime falls back to 0 when source.createdTime is null. asSummary is true
         * only when source.asSummary is exactly true, so null becomes false.
         */
        fun buildRemoteMessage(senderId: Long, source: RtmMessage, author: User? = null): Message {
            // The author, role and announcement are rebuilt with only the listed fields. Any other
            // field of User, Role or Blog takes its constructor default rather than the source
            // value.
            val message = Message(
                ownerId = senderId,
                threadId = source.threadId,
                messageId = source.messageId,
                uid = source.uid,
                type = source.type,
                createdTime = source.createdTime ?: 0L,
                content = source.content,
                richFormat = source.richFormat,
                media = source.media,
                author = author ?: source.author?.let { u ->
                    User(
                        uid = u.uid,
                        icon = u.icon,
                        gender = u.gender,
                        nickname = u.nickname,
                        extensions = u.extensions,
                        status = u.status,
                        profileFrame = u.profileFrame,
                        socialId = u.socialId,
                        isCharacter = u.isCharacter,
                        membershipStatus = u.membershipStatus,
                        specialTitle = u.specialTitle,
                        interactionVipLevel = u.interactionVipLevel,
                    )
                },
                role = source.role?.let { r ->
                    Role(
                        uid = r.uid,
                        roleId = r.roleId,
                        name = r.name,
                        icon = r.icon,
                        isActive = r.isActive,
                        tagline = r.tagline,
                        description = r.description,
                        player = r.player,
                        extensions = r.extensions,
                        richFormat = r.richFormat,
                        character = r.character,
                        note = r.note,
                    )
                },
                asSummary = source.asSummary == true,
                userList = when (source.type) {
                    // Type 122 keeps the source user list as is. Type 40 copies each user,
                    // including onlineStatus and userMood. All other types copy users without
                    // those two fields.
                    122 -> source.userList
                    40 -> source.userList
                        ?.map { u ->
                            User(
                                uid = u.uid,
                                nickname = u.nickname,
                                icon = u.icon,
                                extensions = u.extensions,
                                status = u.status,
                                gender = u.gender,
                                onlineStatus = u.onlineStatus,
                                userMood = u.userMood,
                                profileFrame = u.profileFrame,
                                membershipStatus = u.membershipStatus,
                                interactionVipLevel = u.interactionVipLevel,
                            )
                        }
                    else -> source.userList
                        ?.map { u ->
                            User(
                                uid = u.uid,
                                nickname = u.nickname,
                                icon = u.icon,
                                extensions = u.extensions,
                                status = u.status,
                                gender = u.gender,
                                membershipStatus = u.membershipStatus,
                                interactionVipLevel = u.interactionVipLevel,
                            )
                        }
                },
                replyId = source.replyId,
                ref = source.ref,
                // clears the 8th, 10th and 11th fields of the extensions
                extension = source.extensions?.let {
                    // The copy is positional, so which fields get cleared depends on the declared
                    // order of Extensions' parameters; reordering them changes the result.
                    // diceSideId is read from source.extensions, not from this copy, so clearing
                    // here does not affect it.
                    it.copy(
                        it.component1(), it.component2(), it.component3(), it.component4(),
                        it.component5(), it.component6(), it.component7(), null,
                        it.component9(), null, null,
                    )
                },
                chatAnnouncement = source.chatAnnouncement?.let { it ->
                    Blog(
                        blogId = it.blogId,
                        status = it.status,
                        uid = it.uid,
                        title = it.title,
                        extensions = it.extensions,
                        cover = it.cover,
                        pollList = it.pollList,
                    )
                },
                seqId = source.seqId,
                dice = source.dice,
                diceSideId = source.extensions?.diceSideId,
                bubbleColor = source.bubbleColor,
                poll = source.poll,
                sticker = source.sticker,
                nft = source.nft,
                merch = source.merch,
                userTreasureList = source.userTreasureList,
                userTreasureOwner = source.userTreasureOwner,
                bubbleMedia = source.bubbleMedia,
                bubbleTextColor = source.bubbleTextColor,
                bubbleNftId = source.bubbleNftId,
            )
            return message
        }

    }
}

/**
 * Remote media takes priority over localMedia here. This is the reverse of audioUrl, which prefers
 * the local uri. The result is null only when neither yields a provider.
 */
fun Message.imageProvider(): ImageProvider? {
    return media?.toImageProvider() ?: localMedia?.toImageProvider()
}
