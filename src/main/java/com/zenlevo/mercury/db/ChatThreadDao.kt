/*
 * Room DAO for the chat_thread and message_draft tables, where every @Query filters on owner_id so
 * one account's rows never mix with another's. Readers come in three forms: PagingSource for paged
 * lists, LiveData that re-emits when the table changes, and blocking calls that return lists or
 * single rows. Writers either replace whole rows through REPLACE inserts or change a few columns
 * through targeted UPDATEs. Several of those UPDATEs are guarded against last_read or
 * latest_message_id, so stale or out-of-order calls change nothing. Most list queries treat source
 * 0 as "any source".
 */
package com.zenlevo.mercury.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercurymodel.User
import androidx.paging.PagingSource

@Dao
interface ChatThreadDao {

    /**
     * The CASE turns the filter into source = source when :source is 0, which matches every row
     * whose source is not NULL; any other value must match exactly. Rows sort on one mixed key:
     * latest_message_id if latest_message_type is positive, else latest_small_note_time if that
     * note type is positive, else parent_circle_id. A NULL type fails the "> 0" test and falls
     * through to the next branch.
     */
    @Query(
        "SELECT * FROM chat_thread WHERE owner_id = :ownerId " +
                "AND source = " +
                "CASE " +
                "WHEN :source = 0 then source " +
                "ELSE :source " +
                " END " +
                "ORDER BY CASE " +
                "WHEN latest_message_type > 0 THEN latest_message_id  " +
                "WHEN latest_small_note_type > 0 THEN latest_small_note_time " +
                "ELSE parent_circle_id END DESC"
    )
    /**
     * Room invalidates this PagingSource when chat_thread changes, so the pager must create a
     * fresh source for each load generation.
     */
    fun allChatThreads(ownerId: Long, source: Int): PagingSource<Int, ChatThreadEntry>

    /**
     * Uses the same source wildcard as allChatThreads but orders plainly by modified_time.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId " +
            "AND source = " +
            "CASE " +
            "WHEN :source = 0 then source " +
            "ELSE :source " +
            " END " +
            "ORDER BY modified_time DESC")
    fun allChatThreadsLiveData(ownerId: Long, source: Int): LiveData<List<ChatThread>>

    /**
     * There is no wildcard here, so source 0 matches only rows stored with source 0. Results are
     * ordered by priority, highest first.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId and source = :source and chat_type = :chatType order by priority desc")
    fun allDirectChatThreads(ownerId: Long, source: Int, chatType: Int): List<ChatThreadEntry>

    /**
     * Only rows with a positive priority are returned. Rows that have neither a message type nor a
     * small-note type all get the sort key 0 and tie at the bottom.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId AND priority > 0 " +
            "AND source = " +
            "CASE " +
            "WHEN :source = 0 then source " +
            "ELSE :source " +
            " END " +
            "ORDER BY CASE " +
            "WHEN latest_message_type > 0 THEN latest_message_id  " +
            "WHEN latest_small_note_type > 0 THEN latest_small_note_time " +
            "ELSE 0 END DESC")
    fun allPinnedChatThreads(ownerId: Long, source: Int): PagingSource<Int, ChatThreadEntry>

    /**
     * With REPLACE, a conflicting row is removed and the new one inserted, so every column,
     * including guarded fields like last_read, takes the passed value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(thread: ChatThread)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(threadList: List<ChatThread>)

    /**
     * SQLite EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(select * from chat_thread where owner_id = :ownerId AND thread_id = :threadId)")
    fun isChatThreadExist(ownerId: Long, threadId: Long): Boolean

    /**
     * The count uses the same source wildcard as the list queries, so source 0 counts every row
     * for the owner.
     */
    @Query("SELECT COUNT(*) FROM chat_thread WHERE owner_id = :ownerId AND " +
            "source = " +
            "CASE " +
            "WHEN :source = 0 then source " +
            "ELSE :source " +
            " END")
    fun totalCount(ownerId: Long, source: Int): Int

    /**
     * Covers all sources, with the same message/note sort key as the paged queries but a fallback
     * of 0.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId " +
            "ORDER BY CASE " +
            "WHEN latest_message_type > 0 THEN latest_message_id  " +
            "WHEN latest_small_note_type > 0 THEN latest_small_note_time " +
            "ELSE 0 END DESC")
    fun allChatThreadList(ownerId: Long): List<ChatThreadEntry>

    /**
     * If several rows share owner and thread, for example under different sources, the one with
     * the highest latest_message_id is emitted. The LiveData emits null when no row matches.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId AND thread_id = :threadId ORDER BY latest_message_id DESC")
    fun getChatThreadLiveData(ownerId: Long, threadId: Long): LiveData<ChatThread?>

    /**
     * Returns the same row choice as getChatThreadLiveData but as a one-time read, or null when no
     * row matches.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId AND thread_id = :threadId ORDER BY latest_message_id DESC")
    fun chatThread(ownerId: Long, threadId: Long): ChatThreadEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDraft(draft: MessageDraft)

    /**
     * Returns null both when no draft row exists and when its content column is NULL.
     */
    @Query("SELECT content FROM message_draft WHERE owner_id = :ownerId AND thread_id = :threadId AND type = :type")
    fun draft(ownerId: Long, threadId: Long, type: Int): String?

    @Query("SELECT pettyBourgeoisieContent FROM message_draft WHERE owner_id = :ownerId AND thread_id = :threadId AND type = :type")
    fun richContentDraft(ownerId: Long, threadId: Long, type: Int): PettyBourgeoisieContent?

    @Query("UPDATE chat_thread SET remark = :remark WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatRemark(ownerId: Long, threadId: Long, remark: String?)

    /**
     * Only the named thread's priority column changes, and allPinnedChatThreads treats any
     * positive value as selected.
     */
    @Query("UPDATE chat_thread SET priority = :priority WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatPriority(ownerId: Long, threadId: Long, priority: Int)

    @Query("UPDATE chat_thread SET chat_type = :type WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatType(ownerId: Long, threadId: Long, type: Int)

    @Query("UPDATE chat_thread SET source = :source WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatSource(ownerId: Long, threadId: Long, source: Int)

    @Query("UPDATE chat_thread SET friendship_level = :friendshipLevel WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateFriendshipLevel(ownerId: Long, threadId: Long, friendshipLevel: Int)

    @Query("UPDATE chat_thread SET alert_option = :alertOption WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatAlertOption(ownerId: Long, threadId: Long, alertOption: Int)

    @Query("UPDATE chat_thread SET activity_type = :activityType WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatActivityType(ownerId: Long, threadId: Long, activityType: Int)

    /**
     * The last_read < :messageId guard makes the read marker move only forward. For example, with
     * last_read 50, messageId 40 or 50 leaves both last_read and content_status unchanged.
     */
    @Query("UPDATE chat_thread SET last_read = :messageId, content_status = :status WHERE owner_id = :ownerId AND thread_id = :threadId AND last_read < :messageId")
    fun updateChatLastReadId(ownerId: Long, threadId: Long, messageId: Long, status: Int)

    /**
     * Member status and alert option are written together in one statement.
     */
    @Query("UPDATE chat_thread SET member_status = :memberStatus, alert_option = :alertOption WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateChatMemberStatus(ownerId: Long, threadId: Long, memberStatus: Int, alertOption: Int)

    /**
     * The reaction columns are cleared because they described the previous latest message.
     * content_status rises to :status only when the message is unread and the new status is
     * higher. For example, last_read 10, content_status 1, messageId 12 and status 3 gives 3, but
     * with last_read 12 it stays 1.
     */
    @Query("UPDATE chat_thread SET latest_message_id = :messageId , latest_message_type = :messageType, latest_message_content = :content, latest_message_author = :author, latest_message_status = :status, latest_message_reaction = '', latest_message_reactor = '', modified_time = :modifiedTime, content_status = CASE WHEN (last_read < :messageId and content_status < :status) THEN :status ELSE content_status END WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun updateLatestMessage(ownerId: Long, threadId: Long, messageId: Long, messageType: Int, content: String?, author: String?, status: Int, modifiedTime: Long)

    /**
     * This matches only while messageId is still the thread's latest message, so a reaction that
     * arrives after a newer message is dropped.
     */
    @Query("UPDATE chat_thread SET latest_message_reaction = :reaction, latest_message_reactor = :reactor WHERE owner_id = :ownerId AND thread_id = :threadId AND latest_message_id = :messageId")
    fun updateLatestReaction(ownerId: Long, threadId: Long, messageId: Long, reaction: String?, reactor: String?)

    /**
     * Sets latest_small_note_type to 2 only when it is positive. The message columns are not
     * touched.
     */
    @Query("UPDATE chat_thread SET latest_small_note_type = CASE WHEN latest_small_note_type > 0 THEN 2 ELSE latest_small_note_type END WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun markSmallNoteDeleted(ownerId: Long, threadId: Long)

    /**
     * Only type 1 moves to 4. The new timestamp also changes the thread's sort position when it
     * has no positive message type.
     */
    @Query("UPDATE chat_thread SET latest_small_note_type = 4, latest_small_note_time = :timestamp WHERE owner_id = :ownerId AND thread_id = :threadId AND latest_small_note_type = 1")
    fun markSmallNoteRead(ownerId: Long, threadId: Long, timestamp: Long)

    /**
     * This write happens only when messageId is past last_read, so it never points
     * latest_message_id at an already-read message.
     */
    @Query("UPDATE chat_thread SET latest_message_id = :messageId WHERE owner_id = :ownerId AND thread_id = :threadId AND last_read < :messageId")
    fun updateChatUnread(ownerId: Long, threadId: Long, messageId: Long)

    /**
     * The mention is recorded only while messageId is still the latest message.
     */
    @Query("UPDATE chat_thread SET mentioned_by = :mentionedBy WHERE owner_id = :ownerId AND thread_id = :threadId AND latest_message_id = :messageId")
    fun updateMentionedStatus(ownerId: Long, threadId: Long, messageId: Long, mentionedBy: User?)

    @Query("DELETE FROM chat_thread WHERE owner_id = :ownerId AND thread_id = :threadId")
    fun deleteChatThread(ownerId: Long, threadId: Long)

    /**
     * Source 0 is not a wildcard here; it deletes only rows stored with source 0.
     */
    @Query("DELETE FROM chat_thread WHERE owner_id = :ownerId AND source = :source")
    fun deleteChatThreads(ownerId: Long, source: Int)

    @Query("DELETE FROM chat_thread WHERE owner_id = :ownerId AND thread_id = :threadId AND source = :source")
    fun deleteChatThreadBySource(ownerId: Long, threadId: Long, source: Int)

    /**
     * The same lookup as chatThread but restricted to an exact source, so 0 matches only source-0
     * rows.
     */
    @Query("SELECT * FROM chat_thread WHERE owner_id = :ownerId AND thread_id = :threadId AND source = :source ORDER BY latest_message_id DESC")
    fun chatThreadBySource(ownerId: Long, threadId: Long, source: Int): ChatThreadEntry?

}
