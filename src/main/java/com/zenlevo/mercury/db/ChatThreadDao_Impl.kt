/*
 * Implements the ChatThreadDao queries with Room for the chat_thread table and its message_draft
 * side table. Each chat_thread row is mapped column by column into a ChatThread, and the entry
 * readers pair it with the drafts of the same thread id in a ChatThreadEntry. Those readers first
 * collect every thread id from the cursor, fill one list per id through fetchMessageDraftRelation
 * with a single IN query, then rewind the cursor and build the rows; the blocking ones do all of
 * this inside one explicit transaction. Paging sources and LiveData re-run their query when Room
 * reports a change to the tables they watch. Every write reuses one compiled SharedSQLiteStatement
 * per SQL text: the statement is built in init, acquired per call, released in finally, and run
 * inside its own transaction.
 */
package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.Callable

/**
 * The prepared statements and insertion adapters are created once in init against the given
 * database and are shared by every call on this instance. Concurrent callers of the same write
 * method therefore go through the acquire and release protocol of one SharedSQLiteStatement rather
 * than each compiling their own.
 */
class ChatThreadDao_Impl(__db: RoomDatabase) : ChatThreadDao {
  /**
   * This database runs every query, transaction and invalidation-tracked LiveData in this class,
   * and it is also the lock the shared statements are tied to.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole ChatThread rows for both insert overloads. How a row with an existing key is
   * handled is decided inside ChatThreadInserter, not here.
   */
  private val __insertionAdapterOfChatThread: EntityInsertionAdapter<ChatThread>

  /**
   * Writes MessageDraft rows for insertDraft. The draft, richContentDraft and
   * fetchMessageDraftRelation readers read the same message_draft table back.
   */
  private val __insertionAdapterOfMessageDraft: EntityInsertionAdapter<MessageDraft>

  /**
   * Removes every thread of one owner within one source; rows with the same owner under another
   * source stay.
   */
  private val __preparedStmtOfDeleteChatThreads: SharedSQLiteStatement

  /**
   * Matches owner and thread id only, so one call removes the thread under every source. The
   * BySource statement below adds the source match.
   */
  private val __preparedStmtOfDeleteChatThread: SharedSQLiteStatement

  private val __preparedStmtOfDeleteChatThreadBySource: SharedSQLiteStatement

  /**
   * Writes two columns at once, member_status and alert_option, taking both values from
   * updateChatMemberStatus.
   */
  private val __preparedStmtOfUpdateChatMemberStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatSource: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatRemark: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatPriority: SharedSQLiteStatement

  /**
   * Holds the guarded last-read update: the WHERE clause lets last_read only stay the same or
   * grow.
   */
  private val __preparedStmtOfUpdateChatLastReadId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatActivityType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatAlertOption: SharedSQLiteStatement

  private val __preparedStmtOfUpdateFriendshipLevel: SharedSQLiteStatement

  /**
   * Updates reaction columns only while the given message is still the thread's latest message.
   */
  private val __preparedStmtOfUpdateLatestReaction: SharedSQLiteStatement

  /**
   * Replaces the whole latest-message preview and modified_time, and clears the old reaction in
   * the same statement.
   */
  private val __preparedStmtOfUpdateLatestMessage: SharedSQLiteStatement

  private val __preparedStmtOfMarkSmallNoteRead: SharedSQLiteStatement

  private val __preparedStmtOfMarkSmallNoteDeleted: SharedSQLiteStatement

  /**
   * Sets mentioned_by only for a message newer than the stored last_read.
   */
  private val __preparedStmtOfUpdateMentionedStatus: SharedSQLiteStatement

  /**
   * Writes last_read directly, with none of the ordering guard the LastReadId statement has.
   */
  private val __preparedStmtOfUpdateChatUnread: SharedSQLiteStatement

  /**
   * The statement objects are built eagerly, but a SharedSQLiteStatement compiles its SQL only on
   * first acquire. Each returned string must keep its placeholders in the exact order the matching
   * method binds them, because binding is purely positional.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfChatThread = ChatThreadInserter(__db)
    this.__insertionAdapterOfMessageDraft = MessageDraftInserter(__db)
    this.__preparedStmtOfDeleteChatThreads = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM chat_thread WHERE owner_id = ? AND source = ?"
      }
    }
    this.__preparedStmtOfDeleteChatThread = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM chat_thread WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfDeleteChatThreadBySource = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM chat_thread WHERE owner_id = ? AND thread_id = ? AND source = ?"
      }
    }
    this.__preparedStmtOfUpdateChatMemberStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // member_status receives the chatStatus argument and alert_option the chatRole argument,
        // so any member-status change also overwrites the thread's alert option.
        return "UPDATE chat_thread SET member_status = ?, alert_option = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateChatType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET chat_type = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateChatSource = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET source = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateChatRemark = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET remark = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateChatPriority = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET priority = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateChatLastReadId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The final last_read <= ? placeholder receives the same id as the first one, so last_read
        // never moves backward. For example, with a stored 50, a call with 40 matches no row and
        // leaves latest_message_status and mentioned_by unchanged; a call with 60 updates all
        // three and clears the mention.
        return "UPDATE chat_thread SET last_read = ?, latest_message_status = ?, mentioned_by = null WHERE owner_id = ? AND thread_id = ? AND last_read <= ? "
      }
    }
    this.__preparedStmtOfUpdateChatActivityType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET activity_type = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateChatAlertOption = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET alert_option = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateFriendshipLevel = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET friendship_level = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateLatestReaction = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The latest_message_id = ? condition drops any reaction aimed at a message that is no
        // longer the latest. For example, if latest_message_id is 900, a reaction for message 880
        // updates nothing.
        return "UPDATE chat_thread SET latest_message_reaction = ?, latest_message_reactor = ? WHERE owner_id = ? AND thread_id = ? AND latest_message_id = ?"
      }
    }
    this.__preparedStmtOfUpdateLatestMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A new latest message also nulls latest_message_reaction and latest_message_reactor, so a
        // reaction on the previous latest message is never shown next to the new one.
        // modified_time is rewritten here too, which reorders the lists sorted by it.
        return "UPDATE chat_thread SET latest_message_reaction = null, latest_message_reactor = null,  modified_time = ?, latest_message_id = ?, latest_message_type = ?, latest_message_content = ?, latest_message_author = ?, latest_message_status = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfMarkSmallNoteRead = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // markSmallNoteRead binds its noteId argument to this single SET placeholder, so the
        // stored latest_small_note_time takes that id's value.
        return "UPDATE chat_thread SET latest_small_note_time = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfMarkSmallNoteDeleted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Only the type column is nulled; latest_small_note_time keeps whatever value it had.
        return "UPDATE chat_thread SET latest_small_note_type = null WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateMentionedStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Strictly less than: a mention on a message whose id equals last_read is not recorded.
        // For example, with last_read 100, message 101 sets mentioned_by and message 100 does not.
        return "update chat_thread set mentioned_by = ? where owner_id = ? and thread_id = ? and last_read < ?"
      }
    }
    this.__preparedStmtOfUpdateChatUnread = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // This has no last_read comparison, so any value can be written, including one smaller
        // than the stored marker. mentioned_by and latest_message_status are left as they are.
        return "UPDATE chat_thread SET last_read = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
  }

  /**
   * Fills the lists already placed in map, keyed by thread id, with matching message_draft rows;
   * nothing is returned. Callers must put an empty list under each key beforehand, because a row
   * whose thread id has no list is skipped. The lookup filters on thread_id alone, so owner_id
   * plays no part in which drafts attach. An empty map returns at once without touching the
   * database.
   */
  private fun fetchMessageDraftRelation(map: LongSparseArray<ArrayList<MessageDraft>>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for a single query: the helper splits the map and calls back into this method
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { fetchMessageDraftRelation(it) }
      // Returning here keeps the full map from also being queried after the helper has handled it
      // in chunks.
      return
    }
    // The select-list order fixes the positional reads below: 0 is owner_id, 1 thread_id, 2 type,
    // 3 content and 4 the rich content JSON. Changing this list means changing those indices.
    val stringBuilder: StringBuilder = StringBuilder("SELECT `owner_id`,`thread_id`,`type`,`content`,`pettyBourgeoisieContent` FROM `message_draft` WHERE `thread_id` IN (")
    val _inputSize: Int = map.size()
    // Appends one placeholder per key, separated by commas; for example, three keys give IN
    // (?,?,?).
    appendPlaceholders(stringBuilder, _inputSize)
    stringBuilder.append(")")
    val _sql: String = stringBuilder.toString()
    // No fixed parameters come before the IN list, so the argument count is just the number of
    // keys.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // keyAt walks the keys in the array's ascending key order. Bind positions start at 1, as
    // SQLite numbers its parameters.
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The query opens no transaction of its own; the entry readers call it while their own
    // transaction is already open, so it sees the same data as their thread query.
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // getColumnIndex returns -1 rather than throwing when the column is missing. The method then
      // returns with every list still empty, and the callers still get an entry with no drafts for
      // each thread.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "thread_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _key: Long = _cursor.getLong(_itemKeyIndex)
        // A null list means the row's thread id was not among the requested keys, so the row is
        // ignored.
        val _tmpRelation: ArrayList<MessageDraft>? = map.get(_key)
        if (_tmpRelation != null) {
          val _item_1: MessageDraft
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(0)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(1)
          val _tmpType: Int
          _tmpType = _cursor.getInt(2)
          val _tmpContent: String?
          if (_cursor.isNull(3)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(3)
          }
          val _tmpPettyBourgeoisieContent: PettyBourgeoisieContent?
          val _tmp: String?
          if (_cursor.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(4)
          }
          // The JSON text, or null, is handed to Converters, and whatever object it builds is
          // stored on the draft.
          _tmpPettyBourgeoisieContent = Converters.convertJsonToPettyBourgeoisieContent(_tmp)
          _item_1 = MessageDraft(_tmpOwnerId, _tmpThreadId, _tmpType, _tmpContent,
              _tmpPettyBourgeoisieContent)
          // Several drafts can share one thread id, for example with different type values, and
          // each is appended to the same list.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed even on the early -1 return, because that return is inside the try.
      _cursor.close()
    }
  }

  /**
   * Returns every thread of one owner across all sources, each with its drafts. The SQL has no
   * ORDER BY, so the order is whatever SQLite yields. The thread query and the draft query run
   * inside one transaction, so a write cannot land between them.
   */
  override fun allChatThreadList(id: Long): List<ChatThreadEntry> {
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ?"
    // The pooled query needs exactly one argument slot, matching the single placeholder.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // This is Room's check against making a blocking call from a coroutine context that belongs to
    // a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // true lets Room's query helper choose to copy the cursor before it is used.
      val _cursor: Cursor = query(__db, _statement, true)
      try {
        // The OrThrow variant fails loudly if the table lacks an expected column, unlike the
        // tolerant lookup in fetchMessageDraftRelation.
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
        val _cursorIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor, "chat_title")
        val _cursorIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = getColumnIndexOrThrow(_cursor, "content_status")
        val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
        val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = getColumnIndexOrThrow(_cursor, "alert_option")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor, "activity_type")
        val _cursorIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor, "modified_time")
        val _cursorIndexOfMemberStatus: Int = getColumnIndexOrThrow(_cursor, "member_status")
        val _cursorIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor, "event_media")
        val _cursorIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor, "direct_user")
        val _cursorIndexOfDirectSource: Int = getColumnIndexOrThrow(_cursor, "direct_source")
        val _cursorIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(_cursor, "friendship_level")
        val _cursorIndexOfMemberSummary: Int = getColumnIndexOrThrow(_cursor, "member_summary")
        val _cursorIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_id")
        val _cursorIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_type")
        val _cursorIndexOfLatestMessageContent: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_content")
        val _cursorIndexOfLatestMessageAuthor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_author")
        val _cursorIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_status")
        val _cursorIndexOfLatestMessageReaction: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reaction")
        val _cursorIndexOfLatestMessageReactor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reactor")
        val _cursorIndexOfLatestSmallNoteTime: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_time")
        val _cursorIndexOfLatestSmallNoteType: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_type")
        val _cursorIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor, "mentioned_by")
        val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
        val _cursorIndexOfParentCircleId: Int = getColumnIndexOrThrow(_cursor, "parent_circle_id")
        // Thread id to draft list. It is filled with empty lists here and populated by
        // fetchMessageDraftRelation before any row is mapped.
        val _collectionMessagesDraftList: LongSparseArray<ArrayList<MessageDraft>> = LongSparseArray()
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_cursorIndexOfThreadId)
          // containsKey keeps exactly one list per thread id, even if several rows carry the same
          // id.
          if (!_collectionMessagesDraftList.containsKey(_tmpKey)) {
            _collectionMessagesDraftList.put(_tmpKey, ArrayList())
          }
        }
        // Position -1 sits before the first row, so the next moveToNext starts again at row 0.
        _cursor.moveToPosition(-1)
        // This must run between the two passes: the first pass supplies the keys, and the second
        // pass reads the filled lists back by thread id.
        fetchMessageDraftRelation(_collectionMessagesDraftList)
        // Sized to the row count, since exactly one entry is added per row.
        val _result: MutableList<ChatThreadEntry> = ArrayList<ChatThreadEntry>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: ChatThread
          val _tmpSource: Int
          // The non-null integer and long columns are read without an isNull check, matching the
          // non-null ChatThread fields they fill.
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
          // chat_icon is stored as JSON text. A NULL column is passed through as null, and the
          // converter decides what Media value results.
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
          // event_media uses the same Media conversion as chat_icon, with its own temporary
          // variable.
          _tmpEventMedia = Converters.convertJsonToMedia(_tmp_1)
          val _tmpDirectUser: User?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfDirectUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDirectUser)
          }
          // direct_user goes through UserConverters, not Converters. The same converter handles
          // mentioned_by below.
          _tmpDirectUser = UserConverters.fromJson(_tmp_2)
          val _tmpDirectSource: Int?
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            // direct_source is nullable, unlike source, so an absent value stays null instead of
            // becoming a number.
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
          // member_summary holds a JSON array that becomes a list of users, or null.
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
          // latest_small_note_time is read as a plain long, unlike the nullable
          // latest_small_note_type next to it.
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
          // Every column is passed to ChatThread by position, so this argument order must match
          // the constructor exactly. A new column has to be added in every reader in this class.
          _item = ChatThread(_tmpSource, _tmpOwnerId, _tmpThreadId, _tmpChatType, _tmpChatTitle,
              _tmpChatIcon, _tmpChatStatus, _tmpContentStatus, _tmpHostUid, _tmpPriority,
              _tmpLastRead, _tmpAlertOption, _tmpActivityType, _tmpModifiedTime, _tmpMemberStatus,
              _tmpEventMedia, _tmpDirectUser, _tmpDirectSource, _tmpFriendshipLevel,
              _tmpMemberSummary, _tmpLatestMessageId, _tmpLatestMessageType, _tmpLatestMessageContent,
              _tmpLatestMessageAuthor, _tmpLatestMessageStatus, _tmpLatestMessageReaction,
              _tmpLatestMessageReactor, _tmpLatestSmallNoteTime, _tmpLatestSmallNoteType,
              _tmpMentionedBy, _tmpRemark, _tmpParentCircleId)
          val _tmpDraftsCollection: ArrayList<MessageDraft>
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfThreadId)
          _tmpDraftsCollection =
              _collectionMessagesDraftList.get(_tmpKey_1)!!
          _result.add(ChatThreadEntry(_item, _tmpDraftsCollection))
        }
        // Marking success before returning keeps endTransaction from treating the read as failed,
        // which would otherwise also fail any enclosing transaction.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // The cursor is closed before the pooled query is released. Both happen in finally, so an
        // exception in the mapping still returns the query to the pool.
        _statement.release()
      }
    } finally {
      // The transaction ends in the outer finally, after the cursor and statement are cleaned up,
      // whether the mapping succeeded or threw.
      __db.endTransaction()
    }
  }

  /**
   * Pages one owner's threads from one source, newest modified_time first, with drafts attached
   * per page. The source watches both message_draft and chat_thread, so saving a draft or updating
   * a thread invalidates it and the pager reloads.
   */
  override fun allChatThreads(
    ownerId: Long,
    source: Int,
  ): PagingSource<Int, ChatThreadEntry> {
    val _sql: String =
        "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? ORDER BY modified_time DESC"
    // Bound once here; the paging source reuses this statement for every page it loads.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, source.toLong())
    // LimitOffsetPagingSource wraps this statement with LIMIT and OFFSET for each page and passes
    // that page's cursor to convertRows. The two table names are the ones whose changes invalidate
    // the source.
    return object : LimitOffsetPagingSource<ChatThreadEntry>(_statement, __db, "message_draft", "chat_thread") {
      // Sees only one page's rows, so the draft lookup covers just the thread ids on that page.
      override fun convertRows(cursor: Cursor): List<ChatThreadEntry> {
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(cursor, "source")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(cursor, "thread_id")
        val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(cursor, "chat_type")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "chat_title")
        val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = getColumnIndexOrThrow(cursor, "content_status")
        val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(cursor, "host_uid")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(cursor, "priority")
        val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = getColumnIndexOrThrow(cursor, "alert_option")
        // activity_type is held under the name LatestEventType here, but it fills the same
        // constructor position as in the other readers.
        val _cursorIndexOfLatestEventType: Int = getColumnIndexOrThrow(cursor, "activity_type")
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
        // Register every thread id first so the related items can be loaded before the rows are mapped
        val _collectionNote: LongSparseArray<ArrayList<MessageDraft>> = LongSparseArray()
        while (cursor.moveToNext()) {
          val _tmpKey_1: Long = cursor.getLong(_cursorIndexOfThreadId)
          if (!_collectionNote.containsKey(_tmpKey_1)) {
            _collectionNote.put(_tmpKey_1, ArrayList<MessageDraft>())
          }
        }
        cursor.moveToPosition(-1)
        // Runs after the rewind and before mapping, so every page row finds its filled list.
        fetchMessageDraftRelation(_collectionNote)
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
          _item_1 = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpTitle,_tmpIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpLatestEventType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpNotesCollection: List<MessageDraft>?
          val _tmpKey: Long = cursor.getLong(_cursorIndexOfThreadId)
          // The cast only restates the list type. The key is present for every row because the
          // loop above registered it.
          _tmpNotesCollection = _collectionNote.get(_tmpKey) as ArrayList<MessageDraft>?
          val _item: ChatThreadEntry = ChatThreadEntry(_item_1,_tmpNotesCollection)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * Observes one owner's threads of one source, newest first, as ChatThread rows without drafts.
   * Only chat_thread is watched, so a draft change does not make it emit again.
   */
  override fun allChatThreadsLiveData(ownerId: Long, source: Int):
      LiveData<List<ChatThread>> {
    // Touches the shared statement pool before a pooled statement is taken from it
    val _queryPool: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? ORDER BY modified_time DESC"
    // The statement is bound once, and every re-run of call reuses it, so owner and source stay
    // fixed for the life of the returned LiveData.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, source.toLong())
    // The tracker re-runs call whenever chat_thread is invalidated while the LiveData is active.
    // true makes Room run call on its transaction executor.
    return __db.invalidationTracker.createLiveData(arrayOf("chat_thread"), true, object:
        Callable<List<ChatThread>?> {
      // The statement cannot be released after one run, because later re-runs reuse it. It goes
      // back to the pool only when this callable object is finalized.
      protected fun finalize() {
        _statement.release()
      }

      override fun call(): List<ChatThread>? {
        // call opens its own transaction around the read and marks it successful before returning
        // the list.
        __db.beginTransaction()
        try {
          // false asks the query helper for the cursor without the copy the blocking readers
          // allow.
          val _cursor: Cursor = query(__db, _statement, false)
          try {
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
            val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
            val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
            val _cursorIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor, "chat_title")
            val _cursorIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
            val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor, "chat_status")
            val _cursorIndexOfContentStatus: Int =
                getColumnIndexOrThrow(_cursor, "content_status")
            val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
            val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
            val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
            val _cursorIndexOfAlertOption: Int =
                getColumnIndexOrThrow(_cursor, "alert_option")
            val _cursorIndexOfActivityType: Int =
                getColumnIndexOrThrow(_cursor, "activity_type")
            val _cursorIndexOfModifiedTime: Int =
                getColumnIndexOrThrow(_cursor, "modified_time")
            val _cursorIndexOfMemberStatus: Int =
                getColumnIndexOrThrow(_cursor, "member_status")
            val _cursorIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor, "event_media")
            val _cursorIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor, "direct_user")
            val _cursorIndexOfDirectSource: Int =
                getColumnIndexOrThrow(_cursor, "direct_source")
            val _cursorIndexOfFriendshipLevel: Int =
                getColumnIndexOrThrow(_cursor, "friendship_level")
            val _cursorIndexOfMemberSummary: Int =
                getColumnIndexOrThrow(_cursor, "member_summary")
            val _cursorIndexOfLatestMessageId: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_id")
            val _cursorIndexOfLatestMessageType: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_type")
            val _cursorIndexOfLatestMessageContent: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_content")
            val _cursorIndexOfLatestMessageAuthor: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_author")
            val _cursorIndexOfLatestMessageStatus: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_status")
            val _cursorIndexOfLatestMessageReaction: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_reaction")
            val _cursorIndexOfLatestMessageReactor: Int =
                getColumnIndexOrThrow(_cursor, "latest_message_reactor")
            val _cursorIndexOfLatestSmallNoteTime: Int =
                getColumnIndexOrThrow(_cursor, "latest_small_note_time")
            val _cursorIndexOfLatestSmallNoteType: Int =
                getColumnIndexOrThrow(_cursor, "latest_small_note_type")
            val _cursorIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor, "mentioned_by")
            val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
            val _cursorIndexOfParentCircleId: Int =
                getColumnIndexOrThrow(_cursor, "parent_circle_id")
            // One ChatThread per row, without the draft pass the entry readers perform.
            val _result: MutableList<ChatThread> = ArrayList<ChatThread>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: ChatThread
              val _tmpSource: Int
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
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfMemberSummary)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMemberSummary)
              }
              _tmpMemberSummary = Converters.convertJsonToUserList(_tmp_5)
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
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfMentionedBy)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfMentionedBy)
              }
              _tmpMentionedBy = UserConverters.fromJson(_tmp_8)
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
              _item = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
              _result.add(_item)
            }
            // Reached only after every row is mapped; an exception in a converter skips it, and
            // endTransaction then ends the transaction as failed.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the threads of one owner, source and chat_type, each with its drafts, as a plain list
   * with no ORDER BY. Rows and drafts are read in one transaction, the same way as in
   * allChatThreadList.
   */
  public override fun allDirectChatThreads(
    ownerId: Long,
    source: Int,
    chatType: Int,
  ): List<ChatThreadEntry> {
    // Three placeholders, bound below in the order owner, source, chat type.
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? AND chat_type = ?"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, source.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, chatType.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Read inside the transaction opened just above, so the draft query later sees the same
      // state.
      val _cursor: Cursor = query(__db, _stmt, true)
      try {
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
        val _cursorIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor, "chat_title")
        val _cursorIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = getColumnIndexOrThrow(_cursor,
            "content_status")
        val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
        val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = getColumnIndexOrThrow(_cursor,
            "alert_option")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor,
            "activity_type")
        val _cursorIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor,
            "modified_time")
        val _cursorIndexOfMemberStatus: Int = getColumnIndexOrThrow(_cursor,
            "member_status")
        val _cursorIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor,
            "event_media")
        val _cursorIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor,
            "direct_user")
        val _cursorIndexOfDirectSource: Int = getColumnIndexOrThrow(_cursor,
            "direct_source")
        val _cursorIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(_cursor,
            "friendship_level")
        val _cursorIndexOfMemberSummary: Int = getColumnIndexOrThrow(_cursor,
            "member_summary")
        val _cursorIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_id")
        val _cursorIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_type")
        val _cursorIndexOfLatestMessageContent: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_content")
        val _cursorIndexOfLatestMessageAuthor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_author")
        val _cursorIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_status")
        val _cursorIndexOfLatestMessageReaction: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reaction")
        val _cursorIndexOfLatestMessageReactor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reactor")
        val _cursorIndexOfLatestSmallNoteTime: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_time")
        val _cursorIndexOfLatestSmallNoteType: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_type")
        val _cursorIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor,
            "mentioned_by")
        val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
        val _cursorIndexOfParentCircleId: Int = getColumnIndexOrThrow(_cursor,
            "parent_circle_id")
        // Collect every thread id first so the related drafts are loaded in one pass.
        val _collectionMessageDraft: LongSparseArray<ArrayList<MessageDraft>> =
            LongSparseArray<ArrayList<MessageDraft>>()
        while (_cursor.moveToNext()) {
          val _tmpKey: Long
          _tmpKey = _cursor.getLong(_cursorIndexOfThreadId)
          if (!_collectionMessageDraft.containsKey(_tmpKey)) {
            _collectionMessageDraft.put(_tmpKey, ArrayList<MessageDraft>())
          }
        }
        _cursor.moveToPosition(-1)
        fetchMessageDraftRelation(_collectionMessageDraft)
        // Capacity equals the row count, since each row yields one entry.
        val _result: ArrayList<ChatThreadEntry> = ArrayList<ChatThreadEntry>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ChatThreadEntry
          val _tmpThread: ChatThread
          val _tmpSource: Int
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
          _tmpThread = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpDraft: ArrayList<MessageDraft>?
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfThreadId)
          // The lookup uses the current row's thread id. It finds the list registered in the first
          // pass and leaves its type nullable as declared.
          _tmpDraft = _collectionMessageDraft.get(_tmpKey_1)
          _item = ChatThreadEntry(_tmpThread,_tmpDraft)
          _result.add(_item)
        }
        // Success is set after the last row is added, then the finally blocks close the cursor,
        // release the statement and end the transaction, in that order.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _stmt.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Pages the owner's pinned threads within one source. Only rows with priority above 0 appear,
   * ordered by ascending priority, so 1 comes before 2 and a thread whose priority becomes 0 or
   * less drops out.
   */
  public override fun allPinnedChatThreads(uid: Long, source: Int): PagingSource<Int, ChatThreadEntry> {
    val _sql: String =
        "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? AND priority > 0 ORDER BY priority"
    // Two arguments fill the owner and source placeholders; the priority bound is a literal in the
    // SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, uid)
    _argIndex = 2
    _statement.bindLong(_argIndex, source.toLong())
    // This source is invalidated by changes to both message_draft and chat_thread, the same pair
    // allChatThreads watches.
    return object : LimitOffsetPagingSource<ChatThreadEntry>(_statement, __db, "message_draft", "chat_thread") {
      public override fun convertRows(cursor: Cursor): List<ChatThreadEntry> {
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
        while (cursor.moveToNext()) {
          val _tmpKey: Long = cursor.getLong(_cursorIndexOfThreadId)
          if (!_collectionMessageDraft.containsKey(_tmpKey)) {
            _collectionMessageDraft.put(_tmpKey, ArrayList())
          }
        }
        // Rewind to read the rows again.
        cursor.moveToPosition(-1)
        // Fills the page's lists before the mapping loop reads them.
        fetchMessageDraftRelation(_collectionMessageDraft)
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
          val _tmpChatTitle: String?
          if (cursor.isNull(_cursorIndexOfChatTitle)) {
            _tmpChatTitle = null
          } else {
            _tmpChatTitle = cursor.getString(_cursorIndexOfChatTitle)
          }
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
          _item = ChatThread(_tmpSource,_tmpOwnerUid,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpMessageDrafts: ArrayList<MessageDraft>
          val _tmpKey_1: Long = cursor.getLong(_cursorIndexOfThreadId)
          // The key was registered in the first pass, so the lookup finds a list for this row.
          _tmpMessageDrafts = _collectionMessageDraft.get(_tmpKey_1) as ArrayList<MessageDraft>
          _result.add(ChatThreadEntry(_item,_tmpMessageDrafts))
        }
        return _result
      }
    }
  }

  // Reads a single chat thread and its related message drafts from the database.
  override fun chatThread(ownerId: Long, threadId: Long): ChatThreadEntry? {
    // There is no LIMIT here. If several rows matched, the drafts of all of them would be loaded,
    // but only the first row is mapped below.
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND thread_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs inside the transaction opened just above, together with the draft lookup that
      // follows.
      val _cursor: Cursor = query(__db, _statement, true)
      try {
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
        // The map holds one entry per thread id found by the query. With the WHERE clause on a
        // single thread id, that is at most that one id.
        val _collectionmessageDrafts: LongSparseArray<ArrayList<MessageDraft>> =
            LongSparseArray<ArrayList<MessageDraft>>()
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_columnIndexOfThreadId)
          if (!_collectionmessageDrafts.containsKey(_tmpKey)) {
            _collectionmessageDrafts.put(_tmpKey, ArrayList<MessageDraft>())
          }
        }
        _cursor.moveToPosition(-1)
        fetchMessageDraftRelation(_collectionmessageDrafts)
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
          _tmpChatThread = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpMessageDraftsCollection: ArrayList<MessageDraft>
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_columnIndexOfThreadId)
          // Same thread id as the first pass registered, so the list exists. It is empty when the
          // thread has no drafts.
          _tmpMessageDraftsCollection = _collectionmessageDrafts.get(_tmpKey_1) as ArrayList<MessageDraft>
          _result = ChatThreadEntry(_tmpChatThread,_tmpMessageDraftsCollection)
        } else {
          _result = null
        }
        // Set on both branches, so a lookup that finds nothing still ends the transaction as
        // successful.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Like chatThread, but source must also match, so a thread stored only under another source
   * yields null.
   */
  public override fun chatThreadBySource(
    ownerId: Long,
    threadId: Long,
    source: Int,
  ): ChatThreadEntry? {
    val _sql: String =
        "SELECT * FROM chat_thread WHERE owner_id = ? AND thread_id = ? AND source = ?"
    // Three slots for owner, thread id and source, in that order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    _statement.bindLong(_argIndex, source.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    // Declared before the try so the value assigned inside survives the finally blocks and is
    // returned after them. It stays null when no row matches.
    var _result: ChatThreadEntry? = null
    try {
      val _cursor: Cursor = query(__db, _statement, true)
      try {
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _columnIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
        val _columnIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor,
            "chat_title")
        val _columnIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
        val _columnIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor,
            "chat_status")
        val _columnIndexOfContentStatus: Int = getColumnIndexOrThrow(_cursor,
            "content_status")
        val _columnIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
        val _columnIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
        val _columnIndexOfAlertOption: Int = getColumnIndexOrThrow(_cursor,
            "alert_option")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor,
            "activity_type")
        val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor,
            "modified_time")
        val _columnIndexOfMemberStatus: Int = getColumnIndexOrThrow(_cursor,
            "member_status")
        val _columnIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor,
            "event_media")
        val _columnIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor,
            "direct_user")
        val _columnIndexOfDirectSource: Int = getColumnIndexOrThrow(_cursor,
            "direct_source")
        val _columnIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(_cursor,
            "friendship_level")
        val _columnIndexOfMemberSummary: Int = getColumnIndexOrThrow(_cursor,
            "member_summary")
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
        val _columnIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor,
            "mentioned_by")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
        val _columnIndexOfParentCircleId: Int = getColumnIndexOrThrow(_cursor,
            "parent_circle_id")
        val _collectionmessageDraft: LongSparseArray<ArrayList<MessageDraft>> =
            LongSparseArray<ArrayList<MessageDraft>>()
        // Collect every thread id first so the drafts can be loaded in one pass
        while (_cursor.moveToNext()) {
          val _tmpKey_2: Long
          _tmpKey_2 = _cursor.getLong(_columnIndexOfThreadId)
          if (!_collectionmessageDraft.containsKey(_tmpKey_2)) {
            _collectionmessageDraft.put(_tmpKey_2, ArrayList<MessageDraft>())
          }
        }
        _cursor.moveToPosition(-1)
        // The lists are filled before the single row below is mapped.
        fetchMessageDraftRelation(_collectionmessageDraft)
        // Only the first row is mapped. If there are none, _result keeps its initial null.
        if (_cursor.moveToFirst()) {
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
          val _tmp: String?
          if (_cursor.isNull(_columnIndexOfChatIcon)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_columnIndexOfChatIcon)
          }
          val _tmpChatIcon: Media? = Converters.convertJsonToMedia(_tmp)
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
          val _tmp_1: String?
          if (_cursor.isNull(_columnIndexOfEventMedia)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfEventMedia)
          }
          val _tmpEventMedia: Media? = Converters.convertJsonToMedia(_tmp_1)
          val _tmp_2: String?
          if (_cursor.isNull(_columnIndexOfDirectUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_columnIndexOfDirectUser)
          }
          val _tmpDirectUser: User? = UserConverters.fromJson(_tmp_2)
          val _tmpDirectSource: Int?
          if (_cursor.isNull(_columnIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = _cursor.getInt(_columnIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = _cursor.getInt(_columnIndexOfFriendshipLevel)
          val _tmp_3: String?
          if (_cursor.isNull(_columnIndexOfMemberSummary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfMemberSummary)
          }
          val _tmpMemberSummary: List<User>? = Converters.convertJsonToUserList(_tmp_3)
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
          val _tmp_4: String?
          if (_cursor.isNull(_columnIndexOfMentionedBy)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_columnIndexOfMentionedBy)
          }
          val _tmpMentionedBy: User? = UserConverters.fromJson(_tmp_4)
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
          val _item: ChatThread =
              ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpDraftsCollection: ArrayList<MessageDraft>?
          val _tmpKey_3: Long
          _tmpKey_3 = _cursor.getLong(_columnIndexOfThreadId)
          // The list is attached as the nullable type the variable declares; the first pass
          // registered it.
          _tmpDraftsCollection = _collectionmessageDraft.get(_tmpKey_3)
          _result =
            ChatThreadEntry(_item,_tmpDraftsCollection)
        }
        // Reached only when mapping finished. An exception skips it, and endTransaction then ends
        // the read as failed.
        __db.setTransactionSuccessful()
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
    // Returned after both finally blocks have run, so the cursor, statement and transaction are
    // all closed by this point.
    return _result
  }

  /**
   * Deletes the owner's thread with this id under every source. This statement only touches
   * chat_thread; message_draft rows are left as they are.
   */
  public override fun deleteChatThread(ownerId: Long, threadId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    // acquire hands out the shared compiled statement. The outer finally releases it even when the
    // transaction or the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteChatThread.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        // The changed-row count is discarded, so deleting a thread that does not exist passes
        // silently.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        // Ends the transaction before the statement is released, so the release happens after
        // commit or rollback.
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteChatThread.release(_stmt)
    }
  }

  /**
   * Deletes only the row whose source also matches, leaving the same thread id under other sources
   * in place.
   */
  public override fun deleteChatThreadBySource(
    ownerId: Long,
    threadId: Long,
    source: Int,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteChatThreadBySource.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 3
    // source is an Int widened to long for binding, as SQLite integer parameters are 64-bit.
    _stmt.bindLong(_argIndex, source.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteChatThreadBySource.release(_stmt)
    }
  }

  /**
   * Removes every row for the owner whose source matches. Other owners and other sources are not
   * affected, and message_draft is not touched.
   */
  public override fun deleteChatThreads(ownerId: Long, source: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteChatThreads.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, source.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteChatThreads.release(_stmt)
    }
  }

  /**
   * Wraps the adapter insert in a transaction. What happens when the row's key already exists is
   * up to ChatThreadInserter.
   */
  override fun insert(chatThread: ChatThread) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatThread.insert(chatThread)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Stores one draft through its adapter inside a transaction. The draft and richContentDraft
   * readers look it up again by owner, thread id and type.
   */
  override fun insertDraft(draft: MessageDraft) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMessageDraft.insert(draft)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the plain-text content of one draft. It returns null when no draft of that type exists
   * or when its content is NULL; if several rows match, the first one wins.
   */
  override fun draft(
    ownerId: Long,
    threadId: Long,
    type: Int,
  ): String? {
    val _sql: String = "SELECT content FROM message_draft WHERE owner_id = ? AND thread_id = ? AND type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    _statement.bindLong(_argIndex, type.toLong())
    __db.assertNotSuspendingTransaction()
    // A single statement with no relation to load, so no transaction is opened.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Emits the owner's thread by id, or null while none exists, and re-queries on every chat_thread
   * change. Drafts are not attached, and unlike chatThread the source is not checked.
   */
  override fun getChatThreadLiveData(ownerId: Long, threadId: Long): LiveData<ChatThread?> {
    // LIMIT 1 makes the single-row mapping below explicit.
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND thread_id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // chat_thread is the only watched table. true runs each query on Room's transaction executor.
    return __db.invalidationTracker.createLiveData(arrayOf("chat_thread"), true,
        object : Callable<ChatThread?> {
          // Returns the pooled statement once this callable is garbage-collected
          protected fun finalize() {
            _statement.release()
          }

          // Each invalidation re-runs this with the statement bound at creation, inside a
          // transaction of its own.
          public override fun call(): ChatThread? {
            __db.beginTransaction()
            try {
              val _cursor: Cursor = query(__db, _statement, false)
              try {
                val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
                val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
                val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
                val _cursorIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor, "chat_title")
                val _cursorIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
                val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor, "chat_status")
                val _cursorIndexOfContentStatus: Int = getColumnIndexOrThrow(_cursor, "content_status")
                val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
                val _cursorIndexOfAlertOption: Int = getColumnIndexOrThrow(_cursor, "alert_option")
                val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor, "activity_type")
                val _cursorIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor, "modified_time")
                val _cursorIndexOfMemberStatus: Int = getColumnIndexOrThrow(_cursor, "member_status")
                val _cursorIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor, "event_media")
                val _cursorIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor, "direct_user")
                val _cursorIndexOfDirectSource: Int = getColumnIndexOrThrow(_cursor, "direct_source")
                val _cursorIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(_cursor, "friendship_level")
                val _cursorIndexOfMemberSummary: Int = getColumnIndexOrThrow(_cursor, "member_summary")
                val _cursorIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_cursor, "latest_message_id")
                val _cursorIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_cursor, "latest_message_type")
                val _cursorIndexOfLatestMessageContent: Int = getColumnIndexOrThrow(_cursor, "latest_message_content")
                val _cursorIndexOfLatestMessageAuthor: Int = getColumnIndexOrThrow(_cursor, "latest_message_author")
                val _cursorIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_cursor, "latest_message_status")
                val _cursorIndexOfLatestMessageReaction: Int = getColumnIndexOrThrow(_cursor, "latest_message_reaction")
                val _cursorIndexOfLatestMessageReactor: Int = getColumnIndexOrThrow(_cursor, "latest_message_reactor")
                val _cursorIndexOfLatestSmallNoteTime: Int = getColumnIndexOrThrow(_cursor, "latest_small_note_time")
                val _cursorIndexOfLatestSmallNoteType: Int = getColumnIndexOrThrow(_cursor, "latest_small_note_type")
                val _cursorIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor, "mentioned_by")
                val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
                val _cursorIndexOfParentCircleId: Int = getColumnIndexOrThrow(_cursor, "parent_circle_id")
                val _result: ChatThread?
                if (_cursor.moveToFirst()) {
                  val _tmpSource: Int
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
                  // The null check is written inline as the converter argument; the result matches
                  // the temporary-variable form used by the other readers.
                  val _tmpChatIcon: Media?
                  _tmpChatIcon = Converters.convertJsonToMedia(
                      if (_cursor.isNull(_cursorIndexOfChatIcon)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfChatIcon)
                      } )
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
                  _tmpEventMedia = Converters.convertJsonToMedia(
                      if (_cursor.isNull(_cursorIndexOfEventMedia)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfEventMedia)
                      } )
                  val _tmpDirectUser: User?
                  _tmpDirectUser = UserConverters.fromJson(
                      if (_cursor.isNull(_cursorIndexOfDirectUser)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfDirectUser)
                      } )
                  val _tmpDirectSource: Int?
                  if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirectSource = null
                  } else {
                    _tmpDirectSource = _cursor.getInt(_cursorIndexOfDirectSource)
                  }
                  val _tmpFriendshipLevel: Int
                  _tmpFriendshipLevel = _cursor.getInt(_cursorIndexOfFriendshipLevel)
                  val _tmpMemberSummary: List<User>?
                  _tmpMemberSummary = Converters.convertJsonToUserList(
                      if (_cursor.isNull(_cursorIndexOfMemberSummary)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfMemberSummary)
                      } )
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
                  _tmpMentionedBy = UserConverters.fromJson(
                      if (_cursor.isNull(_cursorIndexOfMentionedBy)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfMentionedBy)
                      } )
                  val _tmpRemark: String?
                  if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null
                  } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
                  }
                  val _tmpParentCircleId: Long?
                  if (!_cursor.isNull(_cursorIndexOfParentCircleId)) {
                    _tmpParentCircleId = _cursor.getLong(_cursorIndexOfParentCircleId)
                  } else {
                    _tmpParentCircleId = null
                  }
                  _result = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
                } else {
                  _result = null
                }
                // Each emission commits its read transaction before the value is handed to the
                // LiveData.
                __db.setTransactionSuccessful()
                return _result
              } finally {
                _cursor.close()
              }
            } finally {
              __db.endTransaction()
            }
          }
        })
  }

  /**
   * EXISTS always yields exactly one row holding 0 or 1, so the result comes from that value. The
   * empty-cursor branch gives false.
   */
  override fun isChatThreadExist(ownerId: Long, threadId: Long): Boolean {
    val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM chat_thread WHERE owner_id = ? AND thread_id = ?)", 2)
    var _argIndex = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        // Any non-zero value counts as present, though EXISTS only produces 1.
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Clears latest_small_note_type for the thread; latest_small_note_time keeps its last value.
   */
  public override fun markSmallNoteDeleted(ownerId: Long, threadId: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfMarkSmallNoteDeleted.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfMarkSmallNoteDeleted.release(_stmt)
    }
  }

  /**
   * Stores noteId in latest_small_note_time. It is bound first because the SET placeholder comes
   * before the two WHERE placeholders.
   */
  public override fun markSmallNoteRead(
    ownerId: Long,
    threadId: Long,
    noteId: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfMarkSmallNoteRead.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, noteId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfMarkSmallNoteRead.release(_stmt)
    }
  }

  /**
   * Reads the rich-content JSON of one draft and converts it. It returns null when no row matches;
   * otherwise it returns whatever the converter builds from the stored text, or from null when the
   * column is NULL.
   */
  public override fun richContentDraft(
    ownerId: Long,
    threadId: Long,
    type: Int,
  ): PettyBourgeoisieContent? {
    val _statement =
        RoomSQLiteQuery.acquire("SELECT pettyBourgeoisieContent FROM message_draft WHERE owner_id = ? AND thread_id = ? AND type = ?", 3)
    var _argIndex = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    _statement.bindLong(_argIndex, type.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false)
    try {
      val _result: PettyBourgeoisieContent?
      if (_cursor.moveToFirst()) {
        val _tmpJson: String?
        if (_cursor.isNull(0)) {
          _tmpJson = null
        } else {
          _tmpJson = _cursor.getString(0)
        }
        // Unlike draft, a NULL column is still passed to the converter rather than short-circuited
        // to null.
        _result = Converters.convertJsonToPettyBourgeoisieContent(_tmpJson)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Counts one owner's threads in a source. COUNT(*) returns one row even when nothing matches,
   * for example 0 for an unknown owner, so the else branch is only a fallback.
   */
  public override fun totalCount(ownerId: Long, source: Int): Int {
    val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_thread WHERE owner_id = ? AND source = ?", 2)
    var _argIndex = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, source.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Sets activity_type for the thread. The value is bound first, then owner and thread id for the
   * WHERE clause, matching the placeholder order.
   */
  public override fun updateChatActivityType(
    ownerId: Long,
    threadId: Long,
    activityType: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatActivityType.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, activityType.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        // Nothing is written when owner and thread id match no row, and the caller is not told.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatActivityType.release(_stmt)
    }
  }

  /**
   * Sets only alert_option. updateChatMemberStatus also writes this column, so whichever call runs
   * last decides the stored value.
   */
  public override fun updateChatAlertOption(
    ownerId: Long,
    threadId: Long,
    alertOption: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatAlertOption.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, alertOption.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatAlertOption.release(_stmt)
    }
  }

  /**
   * Moves the read marker forward. When the stored last_read is at most lastReadId, it sets
   * last_read to lastReadId, writes unread into latest_message_status and clears mentioned_by. For
   * example, with a stored 100, a call with 120 updates all three, and a call with 90 changes
   * nothing, not even the status.
   */
  public override fun updateChatLastReadId(
    ownerId: Long,
    threadId: Long,
    lastReadId: Long,
    unread: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatLastReadId.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, lastReadId)
    _argIndex = 2
    // unread fills the latest_message_status column, as the second SET placeholder.
    _stmt.bindLong(_argIndex, unread.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 5
    // lastReadId is bound a second time, for the last_read <= ? guard at the end of the SQL.
    _stmt.bindLong(_argIndex, lastReadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatLastReadId.release(_stmt)
    }
  }

  /**
   * chatStatus is written to member_status and chatRole to alert_option, in that order, for the
   * one matching thread.
   */
  public override fun updateChatMemberStatus(
    ownerId: Long,
    threadId: Long,
    chatStatus: Int,
    chatRole: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatMemberStatus.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, chatStatus.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, chatRole.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatMemberStatus.release(_stmt)
    }
  }

  /**
   * A positive priority makes the thread appear in allPinnedChatThreads, ordered by this value; 0
   * or less removes it from that list.
   */
  public override fun updateChatPriority(
    ownerId: Long,
    threadId: Long,
    priority: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatPriority.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, priority.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatPriority.release(_stmt)
    }
  }

  /**
   * Replaces the thread's remark text, or clears it. The single SET placeholder comes before owner
   * and thread id.
   */
  public override fun updateChatRemark(
    ownerId: Long,
    threadId: Long,
    remark: String?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatRemark.acquire()
    var _argIndex = 1
    // A null remark clears the column.
    if (remark == null) {
      // A null remark clears the column.
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, remark)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatRemark.release(_stmt)
    }
  }

  /**
   * Moves a thread to another source. Source-filtered readers and deletes then find it only under
   * the new value.
   */
  public override fun updateChatSource(
    ownerId: Long,
    threadId: Long,
    source: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatSource.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, source.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatSource.release(_stmt)
    }
  }

  /**
   * Changes chat_type, which decides whether allDirectChatThreads returns the thread for a given
   * chatType argument.
   */
  public override fun updateChatType(
    ownerId: Long,
    threadId: Long,
    chatType: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatType.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, chatType.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatType.release(_stmt)
    }
  }

  /**
   * The unread argument is written into last_read with no comparison against the stored value, so
   * it can move the marker backward. latest_message_status and mentioned_by stay as they were,
   * unlike in updateChatLastReadId.
   */
  public override fun updateChatUnread(
    ownerId: Long,
    threadId: Long,
    unread: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatUnread.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, unread)
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatUnread.release(_stmt)
    }
  }

  /**
   * Stores the friendship level on the thread row. The value is bound before owner and thread id,
   * matching the SQL.
   */
  public override fun updateFriendshipLevel(
    ownerId: Long,
    threadId: Long,
    mercuryFriendshipLevel: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateFriendshipLevel.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, mercuryFriendshipLevel.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateFriendshipLevel.release(_stmt)
    }
  }

  /**
   * Rewrites the latest-message preview of one thread. time goes to modified_time,
   * mercuryMessageId to latest_message_id, messageType to latest_message_type, messagePreview to
   * latest_message_content, extraData to latest_message_author and messageStatus to
   * latest_message_status. Reaction and reactor are nulled, and the new modified_time moves the
   * thread in the lists sorted by it.
   */
  public override fun updateLatestMessage(
    ownerId: Long,
    threadId: Long,
    mercuryMessageId: Long,
    messageType: Int,
    messagePreview: String?,
    extraData: String?,
    messageStatus: Int,
    time: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateLatestMessage.acquire()
    var _argIndex = 1
    // time is bound first because modified_time is the first placeholder after the two literal
    // nulls.
    _stmt.bindLong(_argIndex, time)
    _argIndex = 2
    _stmt.bindLong(_argIndex, mercuryMessageId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, messageType.toLong())
    _argIndex = 4
    // A null preview stores NULL in latest_message_content, which the readers map back to null.
    if (messagePreview == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, messagePreview)
    }
    _argIndex = 5
    // extraData lands in latest_message_author; null clears that column.
    if (extraData == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, extraData)
    }
    _argIndex = 6
    _stmt.bindLong(_argIndex, messageStatus.toLong())
    _argIndex = 7
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 8
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLatestMessage.release(_stmt)
    }
  }

  /**
   * Records a reaction on the thread's latest message: reaction goes to latest_message_reaction
   * and extraData to latest_message_reactor. It only applies while latest_message_id equals
   * messageId, so with latest 500, a reaction on 500 is stored and a reaction on 499 is dropped.
   */
  public override fun updateLatestReaction(
    ownerId: Long,
    threadId: Long,
    messageId: Long,
    reaction: String?,
    extraData: String?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateLatestReaction.acquire()
    var _argIndex = 1
    // A null reaction clears the column, as long as the message is still the latest.
    if (reaction == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, reaction)
    }
    _argIndex = 2
    if (extraData == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, extraData)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 5
    // messageId fills the fifth placeholder, the latest_message_id match, after owner and thread
    // id.
    _stmt.bindLong(_argIndex, messageId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLatestReaction.release(_stmt)
    }
  }

  /**
   * Records who mentioned the owner, but only when messageId is greater than the stored last_read.
   * For example, with last_read 100, message 120 sets mentioned_by and message 100 leaves it
   * unchanged. updateChatLastReadId later clears the mention once the marker advances.
   */
  public override fun updateMentionedStatus(
    ownerId: Long,
    threadId: Long,
    messageId: Long,
    user: User?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateMentionedStatus.acquire()
    var _argIndex = 1
    // The user is serialised with UserConverters, the same converter the readers use to parse
    // mentioned_by back.
    val _tmp = UserConverters.toJson(user)
    if (_tmp == null) {
      // When the converter gives null, NULL is bound and mentioned_by is cleared on the matching
      // row.
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 4
    // messageId fills the last_read < ? comparison, not an id column.
    _stmt.bindLong(_argIndex, messageId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMentionedStatus.release(_stmt)
    }
  }

  /**
   * The whole list is inserted inside one transaction. If any row throws, endTransaction runs
   * without success and none of the batch is kept.
   */
  override fun insert(threads: List<ChatThread>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter steps through the list with the one insert statement it owns.
      __insertionAdapterOfChatThread.insert(threads)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reports no converter classes for Room to supply. The converters this class uses are called
   * directly as Converters and UserConverters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
