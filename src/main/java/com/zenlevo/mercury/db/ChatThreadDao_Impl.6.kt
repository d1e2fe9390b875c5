package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User

import app.livedata.ChatThreadEntryFactory

import paging.RoomQueryDataSource

// Room DAO implementation for chat threads.
public class ChatThreadDao_Impl(db: RoomDatabase) : ChatThreadDao {
  private val __db: RoomDatabase

  init {
    this.__db = db
  }

  /**
   * Builds a paged source of the owner's pinned threads for one source. Only rows with priority
   * above 0 are returned, in ascending priority, and rows with equal priority have no set order.
   */
  public override fun allPinnedChatThreads(uid: Long, source: Int): ChatThreadEntryFactory {
    val _sql: String =
        "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? AND priority > 0 ORDER BY priority"
    // The 2 must match the two ? placeholders in _sql. Binding indexes are 1-based, so uid goes to
    // 1 and source to 2.
    val _statement: RoomSQLiteQuery = QueryPool.acquire(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, uid)
    _argIndex = 2
    // source is widened to Long because the statement binds integers only through bindLong.
    _statement.bindLong(_argIndex, source.toLong())
    // message_draft is listed alongside chat_thread because each entry carries draft rows as well
    // as thread columns.
    return object : RoomQueryDataSource<ChatThreadEntry>(_statement, __db, "message_draft",
        "chat_thread") {
      public override fun convertRows(cursor: Cursor): List<ChatThreadEntry> {
        // Column positions are resolved by name once per batch rather than per row. A missing
        // column throws here instead of reading a wrong position.
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(cursor, "source")
        val _cursorIndexOfOwnerUid: Int = getColumnIndexOrThrow(cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(cursor, "thread_id")
        val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(cursor, "chat_type")
        val _cursorIndexOfChatTitle: Int = getColumnIndexOrThrow(cursor, "chat_title")
        val _cursorIndexOfChatIcon: Int = getColumnIndexOrThrow(cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = getColumnIndexOrThrow(cursor, "content_status")
        val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(cursor, "host_uid")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(cursor, "priority")
        val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = getColumnIndexOrThrow(cursor, "alert_option")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(cursor, "activity_type")
        val _cursorIndexOfModifiedTime: Int = getColumnIndexOrThrow(cursor, "modified_time")
        val _cursorIndexOfMemberStatus: Int = getColumnIndexOrThrow(cursor, "member_status")
        val _cursorIndexOfEventMedia: Int = getColumnIndexOrThrow(cursor, "event_media")
        val _cursorIndexOfDirectUser: Int = getColumnIndexOrThrow(cursor, "direct_user")
        val _cursorIndexOfDirectSource: Int = getColumnIndexOrThrow(cursor, "direct_source")
        val _cursorIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(cursor, "friendship_level")
        val _cursorIndexOfMemberSummary: Int = getColumnIndexOrThrow(cursor, "member_summary")
        val _cursorIndexOfLatestMessageId: Int = getColumnIndexOrThrow(cursor, "latest_message_id")
        val _cursorIndexOfLatestMessageType: Int = getColumnIndexOrThrow(cursor, "latest_message_type")
        val _cursorIndexOfLatestMessageContent: Int = getColumnIndexOrThrow(cursor, "latest_message_content")
        val _cursorIndexOfLatestMessageAuthor: Int = getColumnIndexOrThrow(cursor, "latest_message_author")
        val _cursorIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(cursor, "latest_message_status")
        val _cursorIndexOfLatestMessageReaction: Int = getColumnIndexOrThrow(cursor, "latest_message_reaction")
        val _cursorIndexOfLatestMessageReactor: Int = getColumnIndexOrThrow(cursor, "latest_message_reactor")
        val _cursorIndexOfLatestSmallNoteTime: Int = getColumnIndexOrThrow(cursor, "latest_small_note_time")
        val _cursorIndexOfLatestSmallNoteType: Int = getColumnIndexOrThrow(cursor, "latest_small_note_type")
        val _cursorIndexOfMentionedBy: Int = getColumnIndexOrThrow(cursor, "mentioned_by")
        val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(cursor, "remark")
        val _cursorIndexOfParentCircleId: Int = getColumnIndexOrThrow(cursor, "parent_circle_id")
        // Collect all thread ids first so the drafts of every thread are loaded together.
        val _collectionMessageDraft: LongSparseArray<ArrayList<MessageDraft>> = LongSparseArray<ArrayList<MessageDraft>>()
        // Duplicate thread ids collapse to one key, so each thread's drafts are requested once.
        while (cursor.moveToNext()) {
          val _tmpKey: Long = cursor.getLong(_cursorIndexOfThreadId)
          if (!_collectionMessageDraft.containsKey(_tmpKey)) {
            _collectionMessageDraft.put(_tmpKey, ArrayList())
          }
        }
        // Rewind to read the rows again.
        cursor.moveToPosition(-1)
        // Must run after every thread id is collected and before the second pass reads the draft
        // lists from the map.
        loadMessageDraftRelation(this@ChatThreadDao_Impl, _collectionMessageDraft)
        // Sized to the row count, since the result has exactly one entry per row.
        val _result: ArrayList<ChatThreadEntry> = ArrayList<ChatThreadEntry>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: ChatThread
          val _tmpSource: Int
          _tmpSource = cursor.getInt(_cursorIndexOfSource)
          val _tmpOwnerUid: Long
          _tmpOwnerUid = cursor.getLong(_cursorIndexOfOwnerUid)
          val _tmpThreadId: Long
          _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId)
          val _tmpChatType: Int
          _tmpChatType = cursor.getInt(_cursorIndexOfChatType)
          // Nullable columns are checked with isNull first, so SQL NULL stays null instead of
          // being read as a number or string.
          val _tmpChatTitle: String?
          if (cursor.isNull(_cursorIndexOfChatTitle)) {
            _tmpChatTitle = null
          } else {
            _tmpChatTitle = cursor.getString(_cursorIndexOfChatTitle)
          }
          // The JSON text, or null when the column is NULL, is handed to the converter. The shape
          // of the result depends on Converters.
          val _tmpChatIcon: Media?
          val _tmp: String?
          if (cursor.isNull(_cursorIndexOfChatIcon)) {
            _tmp = null
          } else {
            _tmp = cursor.getString(_cursorIndexOfChatIcon)
          }
          _tmpChatIcon = Converters.convertJsonToMedia(_tmp)
          val _tmpChatStatus: Int
          _tmpChatStatus = cursor.getInt(_cursorIndexOfChatStatus)
          val _tmpContentStatus: Int
          _tmpContentStatus = cursor.getInt(_cursorIndexOfContentStatus)
          val _tmpHostUid: Long
          _tmpHostUid = cursor.getLong(_cursorIndexOfHostUid)
          val _tmpPriority: Int
          _tmpPriority = cursor.getInt(_cursorIndexOfPriority)
          val _tmpLastRead: Long
          _tmpLastRead = cursor.getLong(_cursorIndexOfLastRead)
          val _tmpAlertOption: Int
          _tmpAlertOption = cursor.getInt(_cursorIndexOfAlertOption)
          val _tmpActivityType: Int
          _tmpActivityType = cursor.getInt(_cursorIndexOfActivityType)
          val _tmpModifiedTime: Long
          _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime)
          val _tmpMemberStatus: Int
          _tmpMemberStatus = cursor.getInt(_cursorIndexOfMemberStatus)
          val _tmpEventMedia: Media?
          val _tmp_1: String?
          if (cursor.isNull(_cursorIndexOfEventMedia)) {
            _tmp_1 = null
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfEventMedia)
          }
          _tmpEventMedia = Converters.convertJsonToMedia(_tmp_1)
          val _tmpDirectUser: User?
          val _tmp_2: String?
          if (cursor.isNull(_cursorIndexOfDirectUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfDirectUser)
          }
          _tmpDirectUser = UserConverters.fromJson(_tmp_2)
          // Int? keeps a NULL direct_source distinct from 0.
          val _tmpDirectSource: Int?
          if (cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = cursor.getInt(_cursorIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = cursor.getInt(_cursorIndexOfFriendshipLevel)
          val _tmpMemberSummary: List<User>?
          val _tmp_3: String?
          if (cursor.isNull(_cursorIndexOfMemberSummary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfMemberSummary)
          }
          _tmpMemberSummary = Converters.convertJsonToUserList(_tmp_3)
          val _tmpLatestMessageId: Long?
          if (cursor.isNull(_cursorIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = cursor.getLong(_cursorIndexOfLatestMessageId)
          }
          val _tmpLatestMessageType: Int?
          if (cursor.isNull(_cursorIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = cursor.getInt(_cursorIndexOfLatestMessageType)
          }
          val _tmpLatestMessageContent: String?
          if (cursor.isNull(_cursorIndexOfLatestMessageContent)) {
            _tmpLatestMessageContent = null
          } else {
            _tmpLatestMessageContent = cursor.getString(_cursorIndexOfLatestMessageContent)
          }
          val _tmpLatestMessageAuthor: String?
          if (cursor.isNull(_cursorIndexOfLatestMessageAuthor)) {
            _tmpLatestMessageAuthor = null
          } else {
            _tmpLatestMessageAuthor = cursor.getString(_cursorIndexOfLatestMessageAuthor)
          }
          val _tmpLatestMessageStatus: Int?
          if (cursor.isNull(_cursorIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = cursor.getInt(_cursorIndexOfLatestMessageStatus)
          }
          val _tmpLatestMessageReaction: String?
          if (cursor.isNull(_cursorIndexOfLatestMessageReaction)) {
            _tmpLatestMessageReaction = null
          } else {
            _tmpLatestMessageReaction = cursor.getString(_cursorIndexOfLatestMessageReaction)
          }
          val _tmpLatestMessageReactor: String?
          if (cursor.isNull(_cursorIndexOfLatestMessageReactor)) {
            _tmpLatestMessageReactor = null
          } else {
            _tmpLatestMessageReactor = cursor.getString(_cursorIndexOfLatestMessageReactor)
          }
          // Unlike latest_small_note_type, this column is read without a null check, so the field
          // is non-nullable.
          val _tmpLatestSmallNoteTime: Long
          _tmpLatestSmallNoteTime = cursor.getLong(_cursorIndexOfLatestSmallNoteTime)
          val _tmpLatestSmallNoteType: Int?
          if (cursor.isNull(_cursorIndexOfLatestSmallNoteType)) {
            _tmpLatestSmallNoteType = null
          } else {
            _tmpLatestSmallNoteType = cursor.getInt(_cursorIndexOfLatestSmallNoteType)
          }
          val _tmpMentionedBy: User?
          val _tmp_4: String?
          if (cursor.isNull(_cursorIndexOfMentionedBy)) {
            _tmp_4 = null
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfMentionedBy)
          }
          _tmpMentionedBy = UserConverters.fromJson(_tmp_4)
          val _tmpRemark: String?
          if (cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null
          } else {
            _tmpRemark = cursor.getString(_cursorIndexOfRemark)
          }
          val _tmpParentCircleId: Long?
          if (cursor.isNull(_cursorIndexOfParentCircleId)) {
            _tmpParentCircleId = null
          } else {
            _tmpParentCircleId = cursor.getLong(_cursorIndexOfParentCircleId)
          }
          // Arguments are positional and must follow ChatThread's constructor order. Swapping two
          // Int or two Long columns would still compile.
          _item = ChatThread(_tmpSource,_tmpOwnerUid,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpMessageDrafts: ArrayList<MessageDraft>
          // Reads thread_id again from the current row, which gives the same value as
          // _tmpThreadId.
          val _tmpKey_1: Long = cursor.getLong(_cursorIndexOfThreadId)
          // Pass one put a key for every thread id in this cursor, so the lookup finds a list.
          // Rows sharing a thread id get the same list instance.
          _tmpMessageDrafts = _collectionMessageDraft.get(_tmpKey_1) as ArrayList<MessageDraft>
          _result.add(ChatThreadEntry(_item,_tmpMessageDrafts))
        }
        return _result
      }
    }
  }

}
