/*
 * Room data access for chat messages and their reply copies, scoped to an account by myId. A
 * thread id matches rows whose receiverId or groupId equals it, so most queries take either kind
 * of thread through the same parameter. A row is pending while its seqId or messageId is negative
 * (-1 in most queries); confirmMessageId or setMessageId later writes the real ids, and
 * checkMessageSucceedOrFailed decides between success and failure. Poll, type and bubble updates
 * on MessageEntry have ReplyEntry counterparts, and updating one table leaves the other unchanged.
 */
package com.zenlevo.mercury.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.paging.PagingSource
import androidx.paging.DataSource
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercurymodel.Media

@Dao
interface MessageDao {
    /**
     * Any negative seqId or messageId counts here, a wider test than the = -1 used by
     * getLastPendingMessage and deletePendingMessages; the rows come oldest sentTime first.
     */
    @Transaction
    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND (seqId < 0 OR messageId < 0) ORDER BY sentTime ASC")
    fun getPendingMessageList(ownerId: Long): List<Message>

    /**
     * Ascending sentTime with LIMIT 1 returns the oldest pending message of the thread, or null
     * when none is pending.
     */
    @Transaction
    @Query("SELECT * FROM MessageEntry WHERE (seqId = -1 OR messageId = -1) AND (receiverId = :threadId OR groupId = :threadId) AND myId = :ownerId ORDER BY sentTime ASC LIMIT 1")
    fun getLastPendingMessage(ownerId: Long, threadId: Long): Message?

    @Transaction
    @Query("DELETE FROM MessageEntry WHERE myId = :ownerId AND seqId = :seqId")
    fun deletePendingMessage(ownerId: Long, seqId: Long)

    /**
     * Removes every pending row of the thread, whichever of its two ids is still -1.
     */
    @Transaction
    @Query("DELETE FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId) AND (seqId = -1 OR messageId = -1)")
    fun deletePendingMessages(ownerId: Long, threadId: Long)

    /**
     * Writes the server-assigned ids and replaces sentTime with createdTime, which moves the row
     * within every sentTime ordering in this DAO; leaving diceSideId at its default writes NULL
     * into that column.
     */
    @Transaction
    @Query("UPDATE MessageEntry SET seqId = :seqId, messageId = :messageId, diceSideId = :diceSideId, sentTime = :createdTime WHERE seqId = -1 OR messageId = -1")
    fun confirmMessageId(seqId: Long, messageId: Long, createdTime: Long, diceSideId: Int? = null)

    @Query("UPDATE MessageEntry SET seqId = :seqId, messageId = :messageId, sentTime = :createdTime WHERE seqId = -1 OR messageId = -1")
    fun setMessageId(seqId: Long, messageId: Long, createdTime: Long)

    /**
     * Keyed by the local seqId alone; checkMessageSucceedOrFailed uses it to mark a send as
     * failed.
     */
    @Query("UPDATE MessageEntry SET status = :status where seqId = :seqId")
    fun updateLocalMessageStatus(seqId: Long, status: Int)

    /**
     * The Poll is bound to the content column, so Room needs a type converter for Poll; only
     * MessageEntry changes, and updateLocalReplyMessagePoll handles ReplyEntry.
     */
    @Transaction
    @Query("UPDATE MessageEntry SET content = :poll where messageId = :messageId")
    fun updateLocalMessagePoll(messageId: Long, poll: Poll?)


    /**
     * A null media writes NULL to the media column while the status still changes.
     */
    @Query("UPDATE MessageEntry SET status = :status, media = :media where seqId = :seqId")
    fun updateLocalMessageStatusAndMedia(seqId: Long, status: Int, media: Media?)

    /**
     * The extensions object is written into content and overwrites whatever payload the row held.
     */
    @Query("UPDATE MessageEntry SET status = :status, diceSideId = :diceSideId, content = :extension where seqId = :seqId")
    fun updateLocalMessageStatusWithError(seqId: Long, status: Int, diceSideId: Int, extension: RtmMessage.Extensions?)

    /**
     * Keyed by the server messageId, unlike updateLocalMessageStatus, which is keyed by seqId.
     */
    @Query("UPDATE MessageEntry SET status = :status where messageId = :messageId")
    fun updateRemoteMessageStatus(messageId: Long, status: Int)

    /**
     * Reads ReplyEntry, not MessageEntry; the LiveData emits null when no reply row has this id
     * and emits again when that table changes.
     */
    @Query("SELECT * FROM ReplyEntry WHERE messageId = :messageId")
    fun getReplyMessageById(messageId: Long): LiveData<ReplyMessage?>

    /**
     * Clears pending and confirmed rows of the thread alike; ReplyEntry rows stay until
     * deleteReplies is called.
     */
    @Query("DELETE FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId)")
    fun delete(ownerId: Long, threadId: Long)

    /**
     * groupId must equal threadId, so rows tied to the thread only through receiverId are never
     * removed here.
     */
    @Query("DELETE FROM MessageEntry WHERE myId = :ownerId AND groupId = :threadId AND receiverId = :uid")
    fun deleteUserMessages(ownerId: Long, threadId: Long, uid: Long)

    /**
     * chatType narrows the thread delete to one message kind.
     */
    @Query("DELETE FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId) AND chatType = :type")
    fun deleteByType(ownerId: Long, threadId: Long, type: Int)

    /**
     * recallMessage runs the same statement.
     */
    @Query("DELETE FROM MessageEntry where rowId = :rowId")
    fun deleteByRowId(rowId: Long)

    /**
     * REPLACE deletes any row that clashes on a unique key and then inserts the new one; the
     * returned list holds one row id per inserted message, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messages: List<Message>): List<Long>

    /**
     * Reply rows with a clashing key are replaced as a whole, as for messages.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplies(messages: List<ReplyMessage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReply(message: ReplyMessage)

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: Message): Long


    /**
     * Paging 3 source of the thread, newest first; Room invalidates it when MessageEntry changes,
     * so the pager reloads.
     */
    @Transaction
    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId) ORDER BY sentTime DESC")
    fun getMessageListNew(ownerId: Long, threadId: Long): PagingSource<Int, MessageEntry>

    /**
     * Paging 2 factory with the same query and order as getMessageListNew.
     */
    @Transaction
    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId) ORDER BY sentTime DESC")
    fun getMessageListOld(ownerId: Long, threadId: Long): DataSource.Factory<Int, MessageEntry>

    @Query(
        """
        SELECT * FROM MessageEntry
        WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId)
        ORDER BY sentTime DESC LIMIT 1
    """
    )
    /**
     * Blocking read of the thread's newest row; null when the thread is empty.
     */
    fun getLatestMessage(ownerId: Long, threadId: Long): MessageEntry?

    @Query(
        """
        SELECT * FROM MessageEntry
        WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId)
        ORDER BY sentTime DESC LIMIT 1
    """
    )
    /**
     * Same query as getLatestMessage but observable: it emits null for an empty thread and
     * re-emits after each MessageEntry change.
     */
    fun getLiveDataLastMessage(ownerId: Long, threadId: Long): LiveData<Message?>

    /**
     * Overloads the single-message version: with pagingCount 20 and 50 stored messages it emits
     * the 20 newest.
     */
    @Query(
        """
        SELECT * FROM MessageEntry
        WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId)
        ORDER BY sentTime DESC LIMIT :pagingCount
    """
    )
    /**
     * The newest pagingCount messages of the thread, newest first.
     */
    fun getLiveDataLastMessage(ownerId: Long, threadId: Long, pagingCount: Int): LiveData<List<Message>>

    /**
     * seqId lookups find a row before a server id exists, while the messageId lookups below need
     * the confirmed id.
     */
    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND seqId = :seqId")
    fun getLiveDataMessageBySeqId(ownerId: Long, seqId: Long): LiveData<Message?>

    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND messageId = :messageId")
    fun getLiveDataMessageByMessageId(ownerId: Long, messageId: Long): LiveData<Message?>

    /**
     * Blocking form that checkMessageSucceedOrFailed uses.
     */
    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND seqId = :seqId")
    fun getMessageBySeqId(ownerId: Long, seqId: Long): Message?

    @Query("SELECT * FROM MessageEntry WHERE myId = :ownerId AND messageId = :messageId")
    fun getMessageByMessageId(ownerId: Long, messageId: Long): Message?


    @Query("UPDATE MessageEntry SET chatType = :type where rowId = :rowId")
    fun updateMessageType(rowId: Long, type: Int)

    /**
     * Has no myId filter, so matching rows of every owner are removed.
     */
    @Query("DELETE FROM MessageEntry WHERE messageId = :messageId")
    fun deleteMessageByMessageId(messageId: Long)

    /**
     * Returns true if the message has been delivered; an undelivered message is marked as failed
     * and false is returned.
     */
    @Transaction
    fun checkMessageSucceedOrFailed(ownerId: Long, seqId: Long): Boolean {
        // The lookup and the possible status write share one Room transaction.
        val message = getMessageBySeqId(ownerId, seqId)
        // For example, DEFAULT with messageId 77 gives true, while DEFAULT with messageId -1 is
        // marked SENDING_ERROR and gives false.
        return when {
            // A missing row reports false without writing anything.
            message == null -> {
                return false
            }
            // Delivered (DEFAULT) alone is not enough; the messageId must also differ from -1.
            message.status == MessageStatus.DEFAULT && message.messageId != -1L -> {
                return true
            }
            else -> {
                // Any other state, including one still pending, is marked as a sending error here.
                updateLocalMessageStatus(seqId, MessageStatus.SENDING_ERROR)
                return false
            }
        }
    }

    /**
     * Clears only the reply copies of a thread; MessageEntry rows are untouched.
     */
    @Query("DELETE FROM ReplyEntry WHERE threadId = :threadId")
    fun deleteReplies(threadId: Long)

    @Query(
        """
        UPDATE MessageEntry SET bgImage = :media, bgImageColor = :textColor, bubbleNftId = :bubbleNftId, bubbleColor = :color
        WHERE myId = :ownerId AND receiverId = :uid AND groupId IS NULL AND chatType = :threadId
    """
    )
    /**
     * Sets the bubble background, text colour, bubble colour and NFT id on rows with receiverId
     * uid outside any group; bubbleNftId defaults to null, which writes NULL.
     */
    fun updateMessageBubble(
        ownerId: Long,
        uid: Long,
        threadId: Long,
        media: Media?,
        textColor: String?,
        color: String?,
        bubbleNftId: Long? = null
    )


    /**
     * ReplyEntry counterpart of updateLocalMessagePoll.
     */
    @Query("UPDATE ReplyEntry SET content = :poll where messageId = :messageId")
    fun updateLocalReplyMessagePoll(messageId: Long, poll: Poll?)

    @Query(
        """
        UPDATE ReplyEntry SET bgImage = :media, bgImageColor = :textColor, bubbleNftId = :bubbleNftId, bubbleColor = :color
        WHERE myId = :ownerId AND receiverId = :uid AND groupId IS NULL AND threadId = :threadId
    """
    )
    /**
     * ReplyEntry counterpart of updateMessageBubble, filtered by threadId.
     */
    fun updateReplyMessageBubble(
        ownerId: Long,
        uid: Long,
        threadId: Long,
        media: Media?,
        textColor: String?,
        color: String?,
        bubbleNftId: Long? = null
    )

    @Query(
        """
        UPDATE MessageEntry SET bubbleColor = :color WHERE myId = :ownerId
    """
    )
    /**
     * Recolours every message of the owner, across all threads.
     */
    fun updateMessageBubbleColor(ownerId: Long, color: String)

    @Query(
        """
        UPDATE MessageEntry SET bubbleColor = :color WHERE myId = :ownerId AND groupId = :threadId
    """
    )
    /**
     * Limits the recolour to rows whose groupId is threadId, so rows tied to the thread only by
     * receiverId keep their colour.
     */
    fun updateMessageBubbleColor(ownerId: Long, threadId: Long, color: String)

    @Query(
        """
        UPDATE MessageEntry SET bgImage = :media, bgImageColor = :textColor, bubbleNftId = :bubbleNftId
        WHERE myId = :ownerId AND chatType = :threadId
    """
    )
    /**
     * textColor and bubbleNftId are non-null here, unlike updateMessageBubble.
     */
    fun updateMessagePrettyBubble(
        ownerId: Long,
        threadId: Long,
        media: Media?,
        textColor: String,
        bubbleNftId: Long
    )

    @Query(
        """
        UPDATE MessageEntry SET bgImage = :media, bgImageColor = :textColor, bubbleNftId = :bubbleNftId
        WHERE myId = :ownerId
    """
    )
    /**
     * Owner-wide form; media must be non-null here.
     */
    fun updateMessagePrettyBubble(
        ownerId: Long,
        media: Media,
        textColor: String,
        bubbleNftId: Long
    )

    @Query(
        """
        UPDATE ReplyEntry SET bubbleColor = :color WHERE myId = :ownerId
    """
    )
    /**
     * ReplyEntry counterpart that recolours all reply rows of the owner.
     */
    fun updateReplyMessageBubbleColor(ownerId: Long, color: String)

    @Query(
        """
        UPDATE ReplyEntry SET bubbleColor = :color WHERE myId = :ownerId AND groupId = :threadId
    """
    )
    /**
     * Reply rows matched only by groupId, as in updateMessageBubbleColor.
     */
    fun updateReplyMessageBubbleColor(ownerId: Long, threadId: Long, color: String)

    @Query(
        """
        UPDATE ReplyEntry SET bgImage = :media, bgImageColor = :textColor, bubbleNftId = :bubbleNftId
        WHERE myId = :ownerId AND threadId = :threadId
    """
    )
    /**
     * ReplyEntry form, filtered by threadId.
     */
    fun updateReplyMessagePrettyBubble(
        ownerId: Long,
        threadId: Long,
        media: Media?,
        textColor: String,
        bubbleNftId: Long
    )

    @Query(
        """
        UPDATE ReplyEntry SET bgImage = :media, bgImageColor = :textColor, bubbleNftId = :bubbleNftId
        WHERE myId = :ownerId
    """
    )
    /**
     * Owner-wide ReplyEntry form with non-null media.
     */
    fun updateReplyMessagePrettyBubble(
        ownerId: Long,
        media: Media,
        textColor: String,
        bubbleNftId: Long
    )

    @Query(
        """
        UPDATE ReplyEntry
        SET chatType = :type WHERE messageId = :messageId
    """
    )
    /**
     * Changes chatType of the reply copy only; updateMessageType changes MessageEntry by rowId.
     */
    fun updateReplyType(messageId: Long, type: Int)

    /**
     * Keeps only the first row for each of the given seqIds in the thread.
     */
    @Query(
        """
        DELETE FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId) AND seqId IN (:seqIds) AND
        rowId NOT IN (SELECT MIN(rowId) FROM MessageEntry WHERE myId = :ownerId AND (receiverId = :threadId OR groupId = :threadId) GROUP BY seqId)
    """
    )
    /**
     * First means lowest rowId: if seqId 42 has rows 5 and 9 in the thread and 42 is listed, row 9
     * is deleted and row 5 stays; duplicates of seqIds not listed remain.
     */
    fun uniqueMessageBySeqIds(ownerId: Long, threadId: Long, seqIds: List<Long>)

    @Query(
        """
        DELETE FROM MessageEntry WHERE rowId = :rowId
    """
    )
    /**
     * Same statement as deleteByRowId, so a recalled message leaves no MessageEntry row behind.
     */
    fun recallMessage(rowId: Long)
}
