package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import cursorutil.TextBindingAdapter
import dbutil.DbQueryUtil
import relation.RelationMap

/**
 * Room-style implementation of ChatThreadDao; every query runs on the RoomDatabase passed in,
 * which this object keeps but does not own or close.
 */
public class ChatThreadDao_Impl(
  __db: RoomDatabase,
) : ChatThreadDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns every chat_thread row that matches all three values, each paired with the drafts for
   * its thread id; no match gives an empty list.
   */
  public override fun allDirectChatThreads(
    ownerId: Long,
    source: Int,
    chatType: Int,
  ): List<ChatThreadEntry> {
    // SELECT * means the columns are looked up by name below, so their order in the table does not
    // matter.
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? AND chat_type = ?"
    // The count of 3 must equal the number of ? placeholders, or binding fails.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Bind positions are 1-based and follow the placeholder order: owner_id, source, chat_type.
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, source.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, chatType.toLong())
    // This is a blocking read, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    // The thread rows and the draft lookup run in one transaction, so the drafts belong to the
    // same snapshot as the threads read.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DbQueryUtil.queryCursor(__db, _stmt, true)
      try {
        // Indexes are resolved once, before the loops, rather than per row.
        val _cursorIndexOfSource: Int = TextBindingAdapter.getColumnIndex(_cursor, "source")
        val _cursorIndexOfOwnerId: Int = TextBindingAdapter.getColumnIndex(_cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = TextBindingAdapter.getColumnIndex(_cursor, "thread_id")
        val _cursorIndexOfChatType: Int = TextBindingAdapter.getColumnIndex(_cursor, "chat_type")
        val _cursorIndexOfChatTitle: Int = TextBindingAdapter.getColumnIndex(_cursor, "chat_title")
        val _cursorIndexOfChatIcon: Int = TextBindingAdapter.getColumnIndex(_cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = TextBindingAdapter.getColumnIndex(_cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "content_status")
        val _cursorIndexOfHostUid: Int = TextBindingAdapter.getColumnIndex(_cursor, "host_uid")
        val _cursorIndexOfPriority: Int = TextBindingAdapter.getColumnIndex(_cursor, "priority")
        val _cursorIndexOfLastRead: Int = TextBindingAdapter.getColumnIndex(_cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "alert_option")
        val _cursorIndexOfActivityType: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "activity_type")
        val _cursorIndexOfModifiedTime: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "modified_time")
        val _cursorIndexOfMemberStatus: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "member_status")
        val _cursorIndexOfEventMedia: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "event_media")
        val _cursorIndexOfDirectUser: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "direct_user")
        val _cursorIndexOfDirectSource: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "direct_source")
        val _cursorIndexOfFriendshipLevel: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "friendship_level")
        val _cursorIndexOfMemberSummary: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "member_summary")
        val _cursorIndexOfLatestMessageId: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_id")
        val _cursorIndexOfLatestMessageType: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_type")
        val _cursorIndexOfLatestMessageContent: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_content")
        val _cursorIndexOfLatestMessageAuthor: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_author")
        val _cursorIndexOfLatestMessageStatus: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_status")
        val _cursorIndexOfLatestMessageReaction: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_reaction")
        val _cursorIndexOfLatestMessageReactor: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_message_reactor")
        val _cursorIndexOfLatestSmallNoteTime: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_small_note_time")
        val _cursorIndexOfLatestSmallNoteType: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "latest_small_note_type")
        val _cursorIndexOfMentionedBy: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "mentioned_by")
        val _cursorIndexOfRemark: Int = TextBindingAdapter.getColumnIndex(_cursor, "remark")
        val _cursorIndexOfParentCircleId: Int = TextBindingAdapter.getColumnIndex(_cursor,
            "parent_circle_id")
        // Collect every thread id first so the related drafts are loaded in one pass.
        val _collectionMessageDraft: RelationMap<Long, ArrayList<MessageDraft>> =
            RelationMap<Long, ArrayList<MessageDraft>>()
        // First pass only gathers keys. With no rows the map stays empty and the result below is
        // empty.
        while (_cursor.moveToNext()) {
          val _tmpKey: Long
          _tmpKey = _cursor.getLong(_cursorIndexOfThreadId)
          // Duplicate thread ids share one list, so an existing entry is never replaced.
          if (!_collectionMessageDraft.containsKey(_tmpKey)) {
            _collectionMessageDraft.put(_tmpKey, ArrayList<MessageDraft>())
          }
        }
        // Rewinds to before the first row; without it the second loop would see no rows and return
        // an empty list.
        _cursor.moveToPosition(-1)
        // Drafts are fetched in one batch for all collected ids, not once per row.
        __fetchRelationshipmessageDraftAscomZenlevoMercuryDbMessageDraft(_collectionMessageDraft)
        // Sized to the row count because each row yields exactly one entry.
        val _result: ArrayList<ChatThreadEntry> = ArrayList<ChatThreadEntry>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ChatThreadEntry
          val _tmpThread: ChatThread
          val _tmpSource: Int
          // Non-nullable columns are read directly; nullable ones are checked with isNull first so
          // a SQL NULL becomes null and not a primitive default.
          _tmpSource = _cursor.getInt(_cursorIndexOfSource)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
          val _tmpChatType: Int
          _tmpChatType = _cursor.getInt(_cursorIndexOfChatType)
          val _tmpChatTitle: String?
          if (_cursor.isNull(_cursorIndexOfChatTitle)) {
            _tmpChatTitle = null
          } else {
            _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle)
          }
          val _tmpChatIcon: Media?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfChatIcon)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfChatIcon)
          }
          // A null column is still passed to the converter, which decides what a missing value
          // becomes.
          _tmpChatIcon = Converters.convertJsonToMedia(_tmp)
          val _tmpChatStatus: Int
          _tmpChatStatus = _cursor.getInt(_cursorIndexOfChatStatus)
          val _tmpContentStatus: Int
          _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus)
          val _tmpHostUid: Long
          _tmpHostUid = _cursor.getLong(_cursorIndexOfHostUid)
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
          val _tmpLastRead: Long
          _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead)
          val _tmpAlertOption: Int
          _tmpAlertOption = _cursor.getInt(_cursorIndexOfAlertOption)
          val _tmpActivityType: Int
          _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType)
          val _tmpModifiedTime: Long
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime)
          val _tmpMemberStatus: Int
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus)
          val _tmpEventMedia: Media?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfEventMedia)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEventMedia)
          }
          _tmpEventMedia = Converters.convertJsonToMedia(_tmp_1)
          val _tmpDirectUser: User?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfDirectUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDirectUser)
          }
          _tmpDirectUser = UserConverters.fromJson(_tmp_2)
          val _tmpDirectSource: Int?
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = _cursor.getInt(_cursorIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = _cursor.getInt(_cursorIndexOfFriendshipLevel)
          val _tmpMemberSummary: List<User>?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfMemberSummary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMemberSummary)
          }
          _tmpMemberSummary = Converters.convertJsonToUserList(_tmp_3)
          val _tmpLatestMessageId: Long?
          if (_cursor.isNull(_cursorIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _cursor.getLong(_cursorIndexOfLatestMessageId)
          }
          val _tmpLatestMessageType: Int?
          if (_cursor.isNull(_cursorIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _cursor.getInt(_cursorIndexOfLatestMessageType)
          }
          val _tmpLatestMessageContent: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageContent)) {
            _tmpLatestMessageContent = null
          } else {
            _tmpLatestMessageContent = _cursor.getString(_cursorIndexOfLatestMessageContent)
          }
          val _tmpLatestMessageAuthor: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageAuthor)) {
            _tmpLatestMessageAuthor = null
          } else {
            _tmpLatestMessageAuthor = _cursor.getString(_cursorIndexOfLatestMessageAuthor)
          }
          val _tmpLatestMessageStatus: Int?
          if (_cursor.isNull(_cursorIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _cursor.getInt(_cursorIndexOfLatestMessageStatus)
          }
          val _tmpLatestMessageReaction: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageReaction)) {
            _tmpLatestMessageReaction = null
          } else {
            _tmpLatestMessageReaction = _cursor.getString(_cursorIndexOfLatestMessageReaction)
          }
          val _tmpLatestMessageReactor: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageReactor)) {
            _tmpLatestMessageReactor = null
          } else {
            _tmpLatestMessageReactor = _cursor.getString(_cursorIndexOfLatestMessageReactor)
          }
          val _tmpLatestSmallNoteTime: Long
          _tmpLatestSmallNoteTime = _cursor.getLong(_cursorIndexOfLatestSmallNoteTime)
          val _tmpLatestSmallNoteType: Int?
          if (_cursor.isNull(_cursorIndexOfLatestSmallNoteType)) {
            _tmpLatestSmallNoteType = null
          } else {
            _tmpLatestSmallNoteType = _cursor.getInt(_cursorIndexOfLatestSmallNoteType)
          }
          val _tmpMentionedBy: User?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfMentionedBy)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfMentionedBy)
          }
          _tmpMentionedBy = UserConverters.fromJson(_tmp_4)
          val _tmpRemark: String?
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
          }
          val _tmpParentCircleId: Long?
          if (_cursor.isNull(_cursorIndexOfParentCircleId)) {
            _tmpParentCircleId = null
          } else {
            _tmpParentCircleId = _cursor.getLong(_cursorIndexOfParentCircleId)
          }
          // Arguments are positional and must follow ChatThread's constructor order exactly; a new
          // column means updating this call and adding an index lookup.
          _tmpThread = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpDraft: ArrayList<MessageDraft>?
          val _tmpKey_1: Long
          // Same thread id as _tmpThreadId; the key is looked up again for the draft map.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfThreadId)
          // Every key was added in the first pass, so null appears only if the key is absent from
          // the map. Threads with equal ids get the same list object.
          _tmpDraft = _collectionMessageDraft.getOrDefault(_tmpKey_1, null)
          _item = ChatThreadEntry(_tmpThread,_tmpDraft)
          _result.add(_item)
        }
        // Marked successful only after every row is mapped; an exception skips this, and
        // endTransaction then rolls back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the statement released before the transaction ends, on success
        // and on failure alike.
        _cursor.close()
        _stmt.release()
      }
    } finally {
      __db.endTransaction()
    }
  }
}
