/*
 * Describes the Room row for one entry of a chat thread list, keyed by the triple source, owner_id
 * and thread_id, so the same thread may appear once for every owner and source pair. Most columns
 * are plain numbers and strings that default to zero or null. icon, event_media, direct_user,
 * member_summary and mentioned_by hold objects, which Room can store only through type converters
 * registered on the database. The companion's buildChatThread turns a server Chat into such a row:
 * it copies the chat's identity and header fields and leaves read and latest-message state at
 * those defaults.
 */
package com.zenlevo.mercury.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User

/**
 * One row of chat_thread: the thread list entry of an owner for one source. The constructor order
 * is the column order of the table, which ChatThreadDao_Impl and ChatThreadInserter follow.
 */
@Entity(tableName = "chat_thread", primaryKeys = ["source", "owner_id", "thread_id"])
data class ChatThread(
    @ColumnInfo(name = "source") val source: Int,
    @ColumnInfo(name = "owner_id") val ownerId: Long,
    @ColumnInfo(name = "thread_id") val threadId: Long,
    @ColumnInfo(name = "chat_type") val chatType: Int,
    @ColumnInfo(name = "chat_title") val title: String? = null,
    @ColumnInfo(name = "chat_icon") val icon: Media? = null,
    @ColumnInfo(name = "chat_status") val status: Int = 0,
    @ColumnInfo(name = "content_status") val contentStatus: Int = 0,
    @ColumnInfo(name = "host_uid") val hostUid: Long = 0L,
    @ColumnInfo(name = "priority") val priority: Int = 0,
    @ColumnInfo(name = "last_read") val lastRead: Long = 0L,
    @ColumnInfo(name = "alert_option") val alertOption: Int = 0,
    @ColumnInfo(name = "activity_type") val activityType: Int = 0,
    @ColumnInfo(name = "modified_time") val modifiedTime: Long = 0L,
    @ColumnInfo(name = "member_status") val memberStatus: Int = 0,
    @ColumnInfo(name = "event_media") val eventMedia: Media? = null,
    @ColumnInfo(name = "direct_user") val directUser: User? = null,
    @ColumnInfo(name = "direct_source") val directSource: Int? = null,
    @ColumnInfo(name = "friendship_level") val friendshipLevel: Int = 0,
    @ColumnInfo(name = "member_summary") val memberSummary: List<User>? = null,
    @ColumnInfo(name = "latest_message_id") val latestMessageId: Long? = null,
    @ColumnInfo(name = "latest_message_type") val latestMessageType: Int? = null,
    @ColumnInfo(name = "latest_message_content") val latestMessageContent: String? = null,
    @ColumnInfo(name = "latest_message_author") val latestMessageAuthor: String? = null,
    @ColumnInfo(name = "latest_message_status") val latestMessageStatus: Int? = null,
    @ColumnInfo(name = "latest_message_reaction") val latestMessageReaction: String? = null,
    @ColumnInfo(name = "latest_message_reactor") val latestMessageReactor: String? = null,
    @ColumnInfo(name = "latest_small_note_time") val latestSmallNoteTime: Long = 0L,
    @ColumnInfo(name = "latest_small_note_type") val latestSmallNoteType: Int? = null,
    @ColumnInfo(name = "mentioned_by") val mentionedBy: User? = null,
    @ColumnInfo(name = "remark") val remark: String? = null,
    @ColumnInfo(name = "parent_circle_id") val parentCircleId: Long? = null,
) {
    // buildChatThread keeps no state, and @JvmStatic lets Java call it as a static method. Fields
    // it does not set take their defaults, so the row starts with contentStatus 0, lastRead 0 and
    // every latest_message column null. Building twice for the same chat, source and owner gives
    // rows with the same primary key, differing at most in modifiedTime.
    companion object {
        /**
         * The thread entry for a chat the owner has just joined: the chat's own fields, stamped
         * with the current time so it sorts first by modified_time.
         */
        @JvmStatic
        fun buildChatThread(chat: Chat, source: Int, ownerId: Long): ChatThread =
            ChatThread(
                source = source,
                ownerId = ownerId,
                threadId = chat.threadId,
                chatType = chat.type,
                title = chat.title,
                icon = chat.icon,
                status = chat.status,
                hostUid = chat.hostUid,
                modifiedTime = System.currentTimeMillis(),
                memberSummary = chat.membersSummary,
            )
    }
}
