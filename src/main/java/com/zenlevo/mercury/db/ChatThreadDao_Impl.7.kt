package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import java.util.ArrayList

/**
 * UNCHECKED_CAST covers the cast of the looked-up draft list to ArrayList<MessageDraft>.
 */
@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST"])
public class ChatThreadDao_Impl(
  __db: RoomDatabase,
) : ChatThreadDao {
  private val __db: RoomDatabase

  // Reads a single chat thread and its related message drafts from the database.
  override fun chatThread(ownerId: Long, threadId: Long): ChatThreadEntry? {
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND thread_id = ?"
    // Bind indexes are 1-based and follow the order of the placeholders. For ownerId 7 and
    // threadId 42, the query runs with owner_id = 7 and thread_id = 42.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // Room rejects this blocking call from inside a suspending transaction, where it could
    // deadlock.
    __db.assertNotSuspendingTransaction()
    // The parent row and its drafts are read inside one transaction so both come from the same
    // database state; a write landing between the two reads cannot pair a thread with drafts of
    // another version.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, true)
      try {
        // Each lookup throws if the column is absent, so a schema that differs from the entity
        // fails here, before any value is read.
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _columnIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
        val _columnIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor, "chat_title")
        val _columnIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
        val _columnIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor, "chat_status")
        val _columnIndexOfContentStatus: Int = getColumnIndexOrThrow(_cursor, "content_status")
        val _columnIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
        val _columnIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
        val _columnIndexOfAlertOption: Int = getColumnIndexOrThrow(_cursor, "alert_option")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor, "activity_type")
        val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor, "modified_time")
        val _columnIndexOfMemberStatus: Int = getColumnIndexOrThrow(_cursor, "member_status")
        val _columnIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor, "event_media")
        val _columnIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor, "direct_user")
        val _columnIndexOfDirectSource: Int = getColumnIndexOrThrow(_cursor, "direct_source")
        val _columnIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(_cursor,
            "friendship_level")
        val _columnIndexOfMemberSummary: Int = getColumnIndexOrThrow(_cursor, "member_summary")
        val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_id")
        val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_type")
        val _columnIndexOfLatestMessageContent: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_content")
        val _columnIndexOfLatestMessageAuthor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_author")
        val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_status")
        val _columnIndexOfLatestMessageReaction: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reaction")
        val _columnIndexOfLatestMessageReactor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reactor")
        val _columnIndexOfLatestSmallNoteTime: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_time")
        val _columnIndexOfLatestSmallNoteType: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_type")
        val _columnIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor, "mentioned_by")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
        val _columnIndexOfParentCircleId: Int = getColumnIndexOrThrow(_cursor, "parent_circle_id")
        val _collectionmessageDrafts: LongSparseArray<ArrayList<MessageDraft>> =
            LongSparseArray<ArrayList<MessageDraft>>()
        // Every thread id gets its own list, even with no drafts, so a thread without drafts ends
        // up with an empty list rather than no entry. Ids seen twice keep the first list.
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_columnIndexOfThreadId)
          if (!_collectionmessageDrafts.containsKey(_tmpKey)) {
            _collectionmessageDrafts.put(_tmpKey, ArrayList<MessageDraft>())
          }
        }
        // Rewinds to before the first row after the key scan, leaving the cursor where a fresh
        // query would start.
        _cursor.moveToPosition(-1)
        // The draft lists are filled in one batch before any row is turned into an entry, so each
        // entry gets its full draft list.
        __fetchRelationshipmessageDraftAscomZenlevoMercuryDbMessageDraft(_collectionmessageDrafts)
        val _result: ChatThreadEntry?
        if (_cursor.moveToFirst()) {
          val _tmpChatThread: ChatThread
          val _tmpSource: Int
          _tmpSource = _cursor.getInt(_columnIndexOfSource)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_columnIndexOfOwnerId)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_columnIndexOfThreadId)
          val _tmpChatType: Int
          _tmpChatType = _cursor.getInt(_columnIndexOfChatType)
          val _tmpChatTitle: String?
          if (_cursor.isNull(_columnIndexOfChatTitle)) {
            _tmpChatTitle = null
          } else {
            _tmpChatTitle = _cursor.getString(_columnIndexOfChatTitle)
          }
          val _tmp_1: String?
          if (_cursor.isNull(_columnIndexOfChatIcon)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfChatIcon)
          }
          // The converter gets null when the column is NULL, so it must handle a null input.
          val _tmpChatIcon: Media? = Converters.convertJsonToMedia(_tmp_1)
          val _tmpChatStatus: Int
          _tmpChatStatus = _cursor.getInt(_columnIndexOfChatStatus)
          val _tmpContentStatus: Int
          _tmpContentStatus = _cursor.getInt(_columnIndexOfContentStatus)
          val _tmpHostUid: Long
          _tmpHostUid = _cursor.getLong(_columnIndexOfHostUid)
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_columnIndexOfPriority)
          val _tmpLastRead: Long
          _tmpLastRead = _cursor.getLong(_columnIndexOfLastRead)
          val _tmpAlertOption: Int
          _tmpAlertOption = _cursor.getInt(_columnIndexOfAlertOption)
          val _tmpActivityType: Int
          _tmpActivityType = _cursor.getInt(_columnIndexOfActivityType)
          val _tmpModifiedTime: Long
          _tmpModifiedTime = _cursor.getLong(_columnIndexOfModifiedTime)
          val _tmpMemberStatus: Int
          _tmpMemberStatus = _cursor.getInt(_columnIndexOfMemberStatus)
          val _tmp_2: String?
          if (_cursor.isNull(_columnIndexOfEventMedia)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_columnIndexOfEventMedia)
          }
          val _tmpEventMedia: Media? = Converters.convertJsonToMedia(_tmp_2)
          val _tmp_3: String?
          if (_cursor.isNull(_columnIndexOfDirectUser)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfDirectUser)
          }
          val _tmpDirectUser: User? = UserConverters.fromJson(_tmp_3)
          val _tmpDirectSource: Int?
          if (_cursor.isNull(_columnIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = _cursor.getInt(_columnIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = _cursor.getInt(_columnIndexOfFriendshipLevel)
          val _tmp_4: String?
          if (_cursor.isNull(_columnIndexOfMemberSummary)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_columnIndexOfMemberSummary)
          }
          val _tmpMemberSummary: List<User>? = Converters.convertJsonToUserList(_tmp_4)
          val _tmpLatestMessageId: Long?
          if (_cursor.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _cursor.getLong(_columnIndexOfLatestMessageId)
          }
          val _tmpLatestMessageType: Int?
          if (_cursor.isNull(_columnIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _cursor.getInt(_columnIndexOfLatestMessageType)
          }
          val _tmpLatestMessageContent: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageContent)) {
            _tmpLatestMessageContent = null
          } else {
            _tmpLatestMessageContent = _cursor.getString(_columnIndexOfLatestMessageContent)
          }
          val _tmpLatestMessageAuthor: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageAuthor)) {
            _tmpLatestMessageAuthor = null
          } else {
            _tmpLatestMessageAuthor = _cursor.getString(_columnIndexOfLatestMessageAuthor)
          }
          val _tmpLatestMessageStatus: Int?
          if (_cursor.isNull(_columnIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _cursor.getInt(_columnIndexOfLatestMessageStatus)
          }
          val _tmpLatestMessageReaction: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageReaction)) {
            _tmpLatestMessageReaction = null
          } else {
            _tmpLatestMessageReaction = _cursor.getString(_columnIndexOfLatestMessageReaction)
          }
          val _tmpLatestMessageReactor: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageReactor)) {
            _tmpLatestMessageReactor = null
          } else {
            _tmpLatestMessageReactor = _cursor.getString(_columnIndexOfLatestMessageReactor)
          }
          val _tmpLatestSmallNoteTime: Long
          _tmpLatestSmallNoteTime = _cursor.getLong(_columnIndexOfLatestSmallNoteTime)
          val _tmpLatestSmallNoteType: Int?
          if (_cursor.isNull(_columnIndexOfLatestSmallNoteType)) {
            _tmpLatestSmallNoteType = null
          } else {
            _tmpLatestSmallNoteType = _cursor.getInt(_columnIndexOfLatestSmallNoteType)
          }
          val _tmp_5: String?
          if (_cursor.isNull(_columnIndexOfMentionedBy)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_columnIndexOfMentionedBy)
          }
          val _tmpMentionedBy: User? = UserConverters.fromJson(_tmp_5)
          val _tmpRemark: String?
          if (_cursor.isNull(_columnIndexOfRemark)) {
            _tmpRemark = null
          } else {
            _tmpRemark = _cursor.getString(_columnIndexOfRemark)
          }
          val _tmpParentCircleId: Long?
          if (_cursor.isNull(_columnIndexOfParentCircleId)) {
            _tmpParentCircleId = null
          } else {
            _tmpParentCircleId = _cursor.getLong(_columnIndexOfParentCircleId)
          }
          // Arguments are positional and must stay in the order of the ChatThread constructor
          // parameters. Swapping two values of the same type still compiles but stores the wrong
          // field.
          _tmpChatThread = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpMessageDraftsCollection: ArrayList<MessageDraft>
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_columnIndexOfThreadId)
          // The unchecked cast rests on the scan above, which added a list for the thread id of
          // every row, so this lookup finds one for the row being read.
          _tmpMessageDraftsCollection = _collectionmessageDrafts.get(_tmpKey_1) as ArrayList<MessageDraft>
          _result = ChatThreadEntry(_tmpChatThread,_tmpMessageDraftsCollection)
        } else {
          _result = null
        }
        // Success is marked only after the entry is built, so the endTransaction in the outer
        // finally commits; any exception before this point skips it and the transaction is rolled
        // back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the statement released before the transaction ends. The
        // statement goes back to Room's pool and must not be used after this.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }
}
