/*
 * Holds the data of a message that another message replies to, as an immutable data class that
 * satisfies MessageInterface. It can be built from either of two sources. buildWithMessage copies
 * a Message's properties across one by one. buildWithRtmMessage converts an RtmMessage, rebuilding
 * the author, role and announcement as model types, filling a missing createdTime with 0 and
 * reading diceSideId from the extensions. The two builders keep no state and can be called in any
 * order.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

/**
 * Only the first five properties are required; every other property defaults to null, so a reply
 * can be built from its identity, type and time alone.
 */
data class ReplyMessage(

    /** 消息Id */
    override val messageId: Long,

    /** 会话Id */
    override val threadId: Long,

    /** 用户Uid */
    override val uid: Long,

    /**
     * 类型
     */
    override val type: Int,

    /**
     * 创建时间
     */
    override val createdTime: Long,

    /**
     * 消息值 */
    override val content: String? = null,

    /** 富文本 */
    override val richFormat: RichFormat? = null,

    /** 用户信息 */
    override val author: User? = null,

    /**
     * 媒体
     */
    override val media: Media? = null,

    /** 角色信息 */
    override val role: Role? = null,

    /** 贴纸 */
    override val sticker: Sticker? = null,

    /** 扩展信息 */
    override val extension: RtmMessage.Extensions? = null,

    /** 聊天气泡颜色 */
    override val bubbleColor: String?= null,

    /** 公告 */
    override val chatAnnouncement: Blog? = null,

    /** 骰值 */
    override val dice: Dice? = null,

    /** 骰子面信息 */
    override val diceSideId: Int? = null,

    /** 投票 */
    override val poll: Poll? = null,

    /** NFT */
    override val nft: NFT? = null,

    /** 实体本 */
    override val merch: Merch? = null,

    /** 小铜印 */
    override val userTreasureList: List<UserCollection>? = null,

    /** 小铜印持有人 */
    override val userTreasureOwner: User? = null,

    /** 聊天气泡图片 */
    override val bubbleMedia: Media? = null,

    /** 聊天气泡文字颜色 */
    override val bubbleTextColor: String? = null,

    /** 聊天气泡 nft ID */
    override val bubbleNftId: Long? = null,
) : MessageInterface {

    companion object {
        /**
         * Maps each property of the Message to the property of the same name, with no conversion
         * or defaulting, so any null in the source stays null here.
         */
        fun buildWithMessage(source: Message): ReplyMessage {
            return ReplyMessage(
                messageId = source.messageId,
                threadId = source.threadId,
                uid = source.uid,
                type = source.type,
                createdTime = source.createdTime,
                content = source.content,
                richFormat = source.richFormat,
                author = source.author,
                media = source.media,
                role = source.role,
                sticker = source.sticker,
                extension = source.extension,
                chatAnnouncement = source.chatAnnouncement,
                dice = source.dice,
                diceSideId = source.diceSideId,
                poll = source.poll,
                nft = source.nft,
                merch = source.merch,
                userTreasureList = source.userTreasureList,
                userTreasureOwner = source.userTreasureOwner,
                bubbleMedia = source.bubbleMedia,
                bubbleTextColor = source.bubbleTextColor,
                bubbleNftId = source.bubbleNftId,
            )
        }

        /**
         * Unlike buildWithMessage, this rebuilds author, role and announcement as model types, and
         * sets votedValue on each poll item from senderId's votes.
         */
        fun buildWithRtmMessage(source: RtmMessage, senderId: Long): ReplyMessage {
            // Inside run the receiver is the source author, so uid, icon and the rest are read
            // from it; a null author gives a null User rather than a placeholder.
            val author = source.author?.run {
                User(
                    uid = uid,
                    icon = icon,
                    gender = gender,
                    nickname = nickname,
                    extensions = extensions,
                    profileFrame = this.profileFrame,
                )
            }
            // Follows the same pattern as the author: a null role stays null, and otherwise its
            // seven listed fields are copied into a model Role.
            val role = source.role?.run {
                Role(
                    uid = uid,
                    roleId = roleId,
                    name = name,
                    icon = icon,
                    extensions = extensions,
                    richFormat = richFormat,
                    character = this.character,
                )
            }

            // Only blogId, status, uid and extensions from the announcement are carried over into
            // the Blog.
            val announcement = source.chatAnnouncement?.run {
                Blog(
                    blogId = blogId,
                    status = status,
                    uid = uid,
                    extensions = extensions
                )
            }


            // Mark the items the sender has voted for
            val poll = source.poll?.let {
                // A null pollItemList leaves newItem null, and the copy below then keeps the list
                // null. For example, with senderId 42, an item whose votedUids is [7, 42] gets
                // votedValue 1. An item whose votedUids is null makes contains return null, which
                // is not true, so that item is kept as it is.
                val newItem = it.pollItemList?.let { items ->
                    items.toMutableList().map { item ->
                        if (item.votedUids?.contains(senderId) == true) {
                            item.copy(votedValue = 1)
                        } else {
                            // Items the sender has not voted for keep their existing votedValue
                            // value; it is not reset.
                            item
                        }
                    }
                }
                // copy replaces only the item list and keeps the poll's other fields from the
                // source.
                it.copy(pollItemList = newItem)
            }

            // createdTime falls back to 0L when the RtmMessage has none, because this property is
            // non-null. diceSideId is read from the extensions rather than from a top-level field,
            // so it is null whenever extensions is null.
            return ReplyMessage(
                messageId = source.messageId,
                threadId = source.threadId,
                uid = source.uid,
                type = source.type,
                createdTime = source.createdTime ?: 0L,
                content = source.content,
                richFormat = source.richFormat,
                author = author,
                media = source.media,
                role = role,
                sticker = source.sticker,
                extension = source.extensions,
                chatAnnouncement = announcement,
                dice = source.dice,
                diceSideId = source.extensions?.diceSideId,
                poll = poll,
                nft = source.nft,
                merch = source.merch,
                userTreasureList = source.userTreasureList,
                userTreasureOwner = source.userTreasureOwner,
                bubbleMedia = source.bubbleMedia,
                bubbleTextColor = source.bubbleTextColor,
                bubbleNftId = source.bubbleNftId,
            )
        }
    }
}
