package com.zenlevo.mercury.db

import DelegateFactories.PlaceholderAppender
import StringHelpers.StringBuilders
import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import dbqueries.DbQueryUtil
import kotlin.jvm.internal.KeT4R4fIdfAxsq9b8ORJ
import querypool.QueryPool
import sparsearrays.LongKeyedArray
import textbinding.TextBindingAdapter

class ChatThreadDao_Impl(__db: RoomDatabase) : ChatThreadDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfChatThread: EntityInsertionAdapter<ChatThread>

  private val __insertionAdapterOfMessageDraft: EntityInsertionAdapter<MessageDraft>

  private val __preparedStmtOfDeleteChatThreads: SharedSQLiteStatement

  private val __preparedStmtOfDeleteChatThread: SharedSQLiteStatement

  private val __preparedStmtOfDeleteChatThreadBySource: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatMemberStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatSource: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatRemark: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatPriority: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatLastReadId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatActivityType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatAlertOption: SharedSQLiteStatement

  private val __preparedStmtOfUpdateFriendshipLevel: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLatestReaction: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLatestMessage: SharedSQLiteStatement

  private val __preparedStmtOfMarkSmallNoteRead: SharedSQLiteStatement

  private val __preparedStmtOfMarkSmallNoteDeleted: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMentionedStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatUnread: SharedSQLiteStatement

  /**
   * Every statement filters on owner_id, so rows of other owners are never touched. An unmatched
   * row makes the statement affect zero rows rather than fail.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfChatThread = ChatThreadInsertionAdapter(this, __db)
    this.__insertionAdapterOfMessageDraft = MessageDraftInsertionAdapter(this, __db)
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
        // Changing member status also overwrites alert_option in the same statement.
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
        // last_read only moves forward: the row changes only while its stored last_read is at most
        // the new value. Clearing mentioned_by here means reading up to a point also drops any
        // pending mention.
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
        // The reaction is applied only if latest_message_id still matches, so a reaction to a
        // message that is no longer the latest changes nothing.
        return "UPDATE chat_thread SET latest_message_reaction = ?, latest_message_reactor = ? WHERE owner_id = ? AND thread_id = ? AND latest_message_id = ?"
      }
    }
    this.__preparedStmtOfUpdateLatestMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Setting a new latest message also clears the reaction fields, so a reaction never
        // carries over to a different message.
        return "UPDATE chat_thread SET latest_message_reaction = null, latest_message_reactor = null,  modified_time = ?, latest_message_id = ?, latest_message_type = ?, latest_message_content = ?, latest_message_author = ?, latest_message_status = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfMarkSmallNoteRead = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET latest_small_note_time = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfMarkSmallNoteDeleted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE chat_thread SET latest_small_note_type = null WHERE owner_id = ? AND thread_id = ?"
      }
    }
    this.__preparedStmtOfUpdateMentionedStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A mention is recorded only when the thread's last_read is below the bound value, so a
        // mention at or before the read position leaves mentioned_by as it is.
        return "update chat_thread set mentioned_by = ? where owner_id = ? and thread_id = ? and last_read < ?"
      }
    }
    this.__preparedStmtOfUpdateChatUnread = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Unlike the read-position update above, this writes last_read with no ordering check, so
        // it can move the read position backwards.
        return "UPDATE chat_thread SET last_read = ? WHERE owner_id = ? AND thread_id = ?"
      }
    }
  }

  /**
   * Fills the lists already stored in the map, keyed by thread_id. Rows whose thread_id has no
   * list in the map are skipped, and an empty map runs no query.
   */
  private fun fetchMessageDraftRelation(map: LongKeyedArray<ArrayList<MessageDraft>>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for a single query: the helper splits the map and calls back into this method
    if (map.size() > 999) {
      KeT4R4fIdfAxsq9b8ORJ.YGPfq60EzpY(map, true) { fetchMessageDraftRelation(it) }
      return
    }
    val stringBuilder: StringBuilder = StringBuilders.newStringBuilder("SELECT `owner_id`,`thread_id`,`type`,`content`,`pettyBourgeoisieContent` FROM `message_draft` WHERE `thread_id` IN (")
    val _inputSize: Int = map.size()
    PlaceholderAppender.appendPlaceholders(_inputSize, stringBuilder)
    stringBuilder.append(")")
    val _sql: String = stringBuilder.toString()
    // One argument per key. With keys 4, 9 and 12 the SQL ends in "IN (?,?,?)" and those keys bind
    // to indexes 1, 2 and 3.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = QueryPool.acquire(_argCount, _sql)
    // SQLite bind indexes start at 1.
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DbQueryUtil.query(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = TextBindingAdapter.getColumnIndex(_cursor, "thread_id")
      // Without a thread_id column no rows can be matched to a list, so the lists stay as they
      // were.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _key: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<MessageDraft>? = map.get(_key, null)
        if (_tmpRelation != null) {
          val _item_1: MessageDraft
          val _tmpOwnerId: Long
          // Columns are read by position, 0 to 4 in the SELECT order above; reordering that column
          // list breaks these reads.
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
          // A NULL column reaches the converter as null.
          _tmpPettyBourgeoisieContent = Converters.convertJsonToPettyBourgeoisieContent(_tmp)
          _item_1 = MessageDraft(_tmpOwnerId, _tmpThreadId, _tmpType, _tmpContent,
              _tmpPettyBourgeoisieContent)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Runs on the early return too, so the cursor is always closed.
      _cursor.close()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
