package com.zenlevo.mercury.db

import collection.ChatThreadRelations
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import app.livedata.ChatThreadEntryFactory
import cursorutil.TextBindingAdapter
import datasource.RoomQueryDataSource
import query.RoomQueryPool

@Suppress("name_shadowing", "LocalVariableName", "UNCHECKED_CAST")
class ChatThreadDao_Impl(private val __db: RoomDatabase) : ChatThreadDao {
  /**
   * Builds a paged source of chat threads for one owner and one source. Each entry pairs a thread
   * with the notes keyed by its thread id.
   */
  override fun allChatThreads(
    ownerId: Long,
    source: Int,
  ): ChatThreadEntryFactory {
    // SELECT * means every column name looked up below must exist in chat_thread. Rows are ordered
    // by modified_time, newest first.
    val _sql: String =
        "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? ORDER BY modified_time DESC"
    // The 2 is the number of bound arguments and must match the two placeholders in the query.
    val _statement: RoomSQLiteQuery = RoomQueryPool.acquire(2, _sql)
    // Bind positions are 1-based and follow placeholder order, so owner_id is 1 and source is 2.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    // The source Int is widened to Long because only a Long binder is used here.
    _statement.bindLong(_argIndex, source.toLong())
    // The statement and the two table names are handed to the data source, which runs convertRows
    // on the rows it reads.
    return object : RoomQueryDataSource<ChatThreadEntry>(_statement, __db, "message_draft", "chat_thread") {
      override fun convertRows(cursor: Cursor): List<ChatThreadEntry> {
        // Column positions are resolved once per call rather than once per row. A column missing
        // from the result throws here before any row is read.
        val _cursorIndexOfSource: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "source")
        val _cursorIndexOfOwnerId: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "thread_id")
        val _cursorIndexOfChatType: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "chat_type")
        val _cursorIndexOfTitle: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "chat_title")
        val _cursorIndexOfIcon: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "content_status")
        val _cursorIndexOfHostUid: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "host_uid")
        val _cursorIndexOfPriority: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "priority")
        val _cursorIndexOfLastRead: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "alert_option")
        val _cursorIndexOfLatestEventType: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "activity_type")
        val _cursorIndexOfModifiedTime: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "modified_time")
        val _cursorIndexOfMemberStatus: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "member_status")
        val _cursorIndexOfEventMedia: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "event_media")
        val _cursorIndexOfDirectUser: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "direct_user")
        val _cursorIndexOfDirectSource: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "direct_source")
        val _cursorIndexOfFriendshipLevel: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "friendship_level")
        val _cursorIndexOfMemberSummary: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "member_summary")
        val _cursorIndexOfLatestMessageId: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_id")
        val _cursorIndexOfLatestMessageType: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_type")
        val _cursorIndexOfLatestMessageContent: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_content")
        val _cursorIndexOfLatestMessageAuthor: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_author")
        val _cursorIndexOfLatestMessageStatus: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_status")
        val _cursorIndexOfLatestMessageReaction: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_reaction")
        val _cursorIndexOfLatestMessageReactor: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_message_reactor")
        val _cursorIndexOfLatestSmallNoteTime: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_small_note_time")
        val _cursorIndexOfLatestSmallNoteType: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "latest_small_note_type")
        val _cursorIndexOfMentionedBy: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "mentioned_by")
        val _cursorIndexOfRemark: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "remark")
        val _cursorIndexOfParentCircleId: Int = TextBindingAdapter.getColumnIndexOrThrow(cursor, "parent_circle_id")
        // Register every thread id first so the related items can be loaded before the rows are mapped
        val _collectionNote: ChatThreadRelations = ChatThreadRelations()
        while (cursor.moveToNext()) {
          val _tmpKey_1: Long = cursor.getLong(_cursorIndexOfThreadId)
          // Several rows with the same thread id share one list, and the first one registered is
          // kept.
          if (!_collectionNote.containsKey(_tmpKey_1)) {
            _collectionNote.put(_tmpKey_1, ArrayList<SmallNote>())
          }
        }
        // Rewind to before the first row, because the first pass leaves the cursor after the last
        // row and the mapping loop below would otherwise read nothing.
        cursor.moveToPosition(-1)
        // This runs only after the first pass has registered every thread id, so the related notes
        // can be loaded for all keys of this cursor at once.
        ChatThreadDao_Impl.__fetchRelationshipchatThreadAsappMercuryDbChatNote(this@ChatThreadDao_Impl, _collectionNote)
        // Sized to the row count, since each row yields exactly one entry.
        val _result: MutableList<ChatThreadEntry> = ArrayList(cursor.count)
        while (cursor.moveToNext()) {
          val _item_1: ChatThread
          val _tmpSource: Int
          _tmpSource = cursor.getInt(_cursorIndexOfSource)
          val _tmpOwnerId: Long
          _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpThreadId: Long
          _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId)
          val _tmpChatType: Int
          _tmpChatType = cursor.getInt(_cursorIndexOfChatType)
          // Nullable columns are checked with isNull first so a NULL becomes a Kotlin null and not
          // a default value.
          val _tmpTitle: String?
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpIcon: Media?
          val _tmp: String?
          if (cursor.isNull(_cursorIndexOfIcon)) {
            _tmp = null
          } else {
            _tmp = cursor.getString(_cursorIndexOfIcon)
          }
          // When chat_icon is NULL, the converter is called with null.
          _tmpIcon = Converters.convertJsonToMedia(_tmp)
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
          val _tmpLatestEventType: Int
          _tmpLatestEventType = cursor.getInt(_cursorIndexOfLatestEventType)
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
          // direct_source is nullable here even though most other Int columns are read directly.
          val _tmpDirectSource: Int?
          if (cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = cursor.getInt(_cursorIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = cursor.getInt(_cursorIndexOfFriendshipLevel)
          val _tmpMemberSummary: List<User>
          val _tmp_3: String?
          if (cursor.isNull(_cursorIndexOfMemberSummary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfMemberSummary)
          }
          // The target type is a non-null List, so the converter must return a list even when
          // member_summary is NULL.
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
          // The arguments are positional and must stay in the order of the ChatThread constructor
          // parameters.
          _item_1 = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpTitle,_tmpIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpLatestEventType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpNotesCollection: List<SmallNote>?
          val _tmpKey: Long = cursor.getLong(_cursorIndexOfThreadId)
          // Every thread id of this cursor got a list in the first pass, and rows with the same
          // thread id get the same list instance.
          _tmpNotesCollection = _collectionNote.getOrDefault(_tmpKey, null) as ArrayList<SmallNote>?
          val _item: ChatThreadEntry = ChatThreadEntry(_item_1,_tmpNotesCollection)
          _result.add(_item)
        }
        return _result
      }
    }
  }
}
