/*
 * Implements MessageDao over a Room database, turning rows of the message, reply_message and
 * reaction tables into Message, ReplyMessage, Reaction and MessageEntry objects, and writing
 * changes back. Each write acquires a SharedSQLiteStatement compiled once per DAO, binds its
 * arguments, runs inside its own transaction and releases the statement in a finally block. Reads
 * bind a pooled RoomSQLiteQuery and build objects column by column, passing JSON text through the
 * converter objects. Readers that return MessageEntry walk the cursor twice. The first pass
 * gathers reply_id and message_id keys. The two relation fetchers then fill sparse arrays under
 * those keys, and a second pass assembles each entry.
 */
package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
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
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.Callable

/**
 * Every statement, adapter and returned LiveData or paging source works against the RoomDatabase
 * passed in here. The blocking methods call assertNotSuspendingTransaction first, so they throw
 * when invoked from inside a suspending Room transaction. The LiveData readers do not block the
 * caller; their callables run each time Room re-runs the query after a watched table changes.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "SENSELESS_COMPARISON", "LocalVariableName")
class MessageDao_Impl(
  private val __db: RoomDatabase
) : MessageDao {
  /**
   * Insert helper for Message rows, built in init from this DAO and the database. Its SQL,
   * conflict handling and column binding are defined in MessageInsertAdapter. Only insert and
   * insertMessage use it, and each wraps the call in its own transaction.
   */
  private val __insertionAdapterOfMessage: EntityInsertionAdapter<Message>

  /**
   * Insert helper for ReplyMessage rows, built from ReplyMessageInsertAdapter. Only insertReplies
   * and insertReply use it, and each call runs inside a transaction that commits only if the
   * adapter returns normally.
   */
  private val __insertionAdapterOfReplyMessage: EntityInsertionAdapter<ReplyMessage>

  /**
   * Each SharedSQLiteStatement field holds one fixed write statement whose SQL comes from
   * createQuery in init. acquire() hands out the cached compiled statement when no other caller
   * holds it. If the statement is never released, every later acquire compiles a fresh copy, so
   * release() always follows in a finally block. This field backs updateReplyType.
   */
  private val __preparedStmtOfUpdateReplyType: SharedSQLiteStatement

  /**
   * Backs delete. Its SQL removes only rows whose status is 0, so rows with any other status in
   * the same owner and thread survive.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Backs deleteByRowId, a single-column row_id delete.
   */
  private val __preparedStmtOfDeleteByRowId: SharedSQLiteStatement

  /**
   * Backs deleteByType. Its SQL adds a type condition to the owner and thread filter.
   */
  private val __preparedStmtOfDeleteByType: SharedSQLiteStatement

  /**
   * Backs deleteUserMessages. Its SQL filters on owner, thread and uid.
   */
  private val __preparedStmtOfDeleteUserMessages: SharedSQLiteStatement

  /**
   * Backs deleteReplies. It is the only delete here that targets reply_message instead of message.
   */
  private val __preparedStmtOfDeleteReplies: SharedSQLiteStatement

  /**
   * Backs deletePendingMessage, which matches owner and seq_id regardless of thread or status.
   */
  private val __preparedStmtOfDeletePendingMessage: SharedSQLiteStatement

  /**
   * Backs deletePendingMessages. Its SQL has the same owner and thread filter as the delete
   * statement but no status condition, so it clears every matching row.
   */
  private val __preparedStmtOfDeletePendingMessages: SharedSQLiteStatement

  /**
   * Backs confirmMessageId. Its SQL writes status as the literal 0 alongside three bound columns.
   */
  private val __preparedStmtOfConfirmMessageId: SharedSQLiteStatement

  /**
   * Backs setMessageId, which updates message_id and created_time for rows found by seq_id.
   */
  private val __preparedStmtOfSetMessageId: SharedSQLiteStatement

  /**
   * Backs updateLocalMessageStatusAndMedia, a seq_id-filtered update of status and media JSON.
   */
  private val __preparedStmtOfUpdateLocalMessageStatusAndMedia: SharedSQLiteStatement

  /**
   * Backs updateLocalMessageStatus. It is filtered by seq_id, whereas the remote-status statement
   * below filters by message_id.
   */
  private val __preparedStmtOfUpdateLocalMessageStatus: SharedSQLiteStatement

  /**
   * Backs updateLocalMessagePoll on the message table, matched by message_id.
   */
  private val __preparedStmtOfUpdateLocalMessagePoll: SharedSQLiteStatement

  /**
   * Backs updateLocalReplyMessagePoll. It has the same SET clause as the statement above but runs
   * on reply_message.
   */
  private val __preparedStmtOfUpdateLocalReplyMessagePoll: SharedSQLiteStatement

  /**
   * Backs updateLocalMessageStatusWithError, which writes status, dice_side_id and extension
   * together for a seq_id.
   */
  private val __preparedStmtOfUpdateLocalMessageStatusWithError: SharedSQLiteStatement

  /**
   * Backs updateRemoteMessageStatus. Its SQL matches rows by message_id, not seq_id.
   */
  private val __preparedStmtOfUpdateRemoteMessageStatus: SharedSQLiteStatement

  /**
   * Backs deleteMessageByMessageId. It has no owner condition.
   */
  private val __preparedStmtOfDeleteMessageByMessageId: SharedSQLiteStatement

  /**
   * Backs recallMessage. Its SQL stores the fixed type value 5 for a row_id.
   */
  private val __preparedStmtOfRecallMessage: SharedSQLiteStatement

  /**
   * Backs updateMessageType, which writes a caller-supplied type for a row_id.
   */
  private val __preparedStmtOfUpdateMessageType: SharedSQLiteStatement

  /**
   * Backs the three-argument updateMessageBubbleColor, whose WHERE covers owner, thread and uid.
   */
  private val __preparedStmtOfUpdateMessageBubbleColor: SharedSQLiteStatement

  /**
   * Backs the two-argument updateMessageBubbleColor overload. The _1 statements repeat a SET
   * clause with a shorter WHERE that drops the thread condition.
   */
  private val __preparedStmtOfUpdateMessageBubbleColor_1: SharedSQLiteStatement

  /**
   * Backs the five-argument updateMessagePrettyBubble, filtered by owner, thread and uid.
   */
  private val __preparedStmtOfUpdateMessagePrettyBubble: SharedSQLiteStatement

  /**
   * Backs the four-argument updateMessagePrettyBubble overload, filtered by owner and uid only.
   */
  private val __preparedStmtOfUpdateMessagePrettyBubble_1: SharedSQLiteStatement

  /**
   * Backs updateMessageBubble. It is the only message statement here whose WHERE includes a
   * subquery.
   */
  private val __preparedStmtOfUpdateMessageBubble: SharedSQLiteStatement

  /**
   * Backs the three-argument updateReplyMessageBubbleColor on reply_message, filtered by thread
   * and uid.
   */
  private val __preparedStmtOfUpdateReplyMessageBubbleColor: SharedSQLiteStatement

  /**
   * Backs the two-argument updateReplyMessageBubbleColor, filtered by uid only.
   */
  private val __preparedStmtOfUpdateReplyMessageBubbleColor_1: SharedSQLiteStatement

  /**
   * Backs the five-argument updateReplyMessagePrettyBubble, filtered by thread and uid.
   */
  private val __preparedStmtOfUpdateReplyMessagePrettyBubble: SharedSQLiteStatement

  /**
   * Backs the four-argument updateReplyMessagePrettyBubble, filtered by uid only.
   */
  private val __preparedStmtOfUpdateReplyMessagePrettyBubble_1: SharedSQLiteStatement

  /**
   * Backs updateReplyMessageBubble. It updates reply_message, but its subquery reads message_ids
   * from the message table.
   */
  private val __preparedStmtOfUpdateReplyMessageBubble: SharedSQLiteStatement

  /**
   * Builds both insert adapters and every shared statement when the DAO is constructed. Each
   * anonymous SharedSQLiteStatement only supplies SQL text, and the statement is compiled the
   * first time a caller acquires it. Changing any SQL below also changes which arguments each
   * method must bind, and in what order.
   */
  init {
    // Both adapters receive this DAO as well as the database.
    __insertionAdapterOfMessage = MessageInsertAdapter(this, __db)
    __insertionAdapterOfReplyMessage = ReplyMessageInsertAdapter(this, __db)
    // Sets reply_message.type for the rows whose message_id equals the second bound value. The
    // type value is bound first.
    __preparedStmtOfUpdateReplyType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET type = ? WHERE message_id = ?"
      }
    }
    // Deletes message rows of one owner and thread, but only those with status 0. For example,
    // with three matching rows of status 0, 0 and 4, the status-4 row is kept.
    __preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND status = 0"
      }
    }
    // Removes rows by row_id alone. An id that matches nothing deletes nothing and raises no
    // error.
    __preparedStmtOfDeleteByRowId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE row_id = ?"
      }
    }
    // Three placeholders: owner_id, thread_id and type. Only rows of that exact type are removed.
    __preparedStmtOfDeleteByType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND type = ?"
      }
    }
    // Three placeholders for owner_id, thread_id and uid. All of them must match for a row to be
    // removed.
    __preparedStmtOfDeleteUserMessages = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND uid = ?"
      }
    }
    // Filters reply_message by thread_id only. This statement never touches the message table.
    __preparedStmtOfDeleteReplies = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM reply_message WHERE thread_id = ?"
      }
    }
    // Matches owner_id and seq_id. There is no thread or status condition, so one owner's row with
    // that seq_id goes in any thread.
    __preparedStmtOfDeletePendingMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND seq_id = ?"
      }
    }
    // Unlike the statement built above with status = 0, this one removes every row of the owner
    // and thread, whatever its status.
    __preparedStmtOfDeletePendingMessages = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ?"
      }
    }
    // Four placeholders in SQL order: message_id, dice_side_id, created_time, then the seq_id
    // filter. Status is always set to the literal 0. The WHERE names only seq_id, so rows of any
    // owner that share the seq_id are updated.
    __preparedStmtOfConfirmMessageId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET message_id = ?, status = 0, dice_side_id = ?, created_time = ? WHERE seq_id = ?"
      }
    }
    // Three placeholders: new message_id, new created_time and the seq_id that selects the rows.
    // There is no owner filter.
    __preparedStmtOfSetMessageId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET message_id = ?, created_time = ? WHERE seq_id = ?"
      }
    }
    // Status, media JSON, then the seq_id filter. Both columns change in one statement, so a
    // reader never sees one updated without the other.
    __preparedStmtOfUpdateLocalMessageStatusAndMedia = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ?, media = ? WHERE seq_id = ?"
      }
    }
    // Status, then the seq_id filter.
    __preparedStmtOfUpdateLocalMessageStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ? WHERE seq_id = ?"
      }
    }
    // Poll JSON, then the message_id filter. It touches every owner's row carrying that
    // message_id.
    __preparedStmtOfUpdateLocalMessagePoll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET poll = ? WHERE message_id = ?"
      }
    }
    // Same shape as the message poll update, applied to reply_message.
    __preparedStmtOfUpdateLocalReplyMessagePoll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET poll = ? WHERE message_id = ?"
      }
    }
    // Four placeholders: status, dice_side_id, extension JSON, then the seq_id filter.
    __preparedStmtOfUpdateLocalMessageStatusWithError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ?, dice_side_id = ?, extension = ? WHERE seq_id = ?"
      }
    }
    // Status, then the message_id filter.
    __preparedStmtOfUpdateRemoteMessageStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ? WHERE message_id = ?"
      }
    }
    // Deletes by message_id across all owners and threads.
    __preparedStmtOfDeleteMessageByMessageId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE message_id = ?"
      }
    }
    // Stores the literal type 5 on the row with this row_id and changes no other column.
    __preparedStmtOfRecallMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET type = 5 WHERE row_id = ?"
      }
    }
    // Type, then the row_id filter.
    __preparedStmtOfUpdateMessageType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET type = ? WHERE row_id = ?"
      }
    }
    // Setting bubble_color also nulls bubbleMedia, bubbleTextColor and bubbleNftId, so after this
    // update a matching row carries only the new color. Placeholders: color, owner_id, thread_id,
    // uid.
    __preparedStmtOfUpdateMessageBubbleColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE owner_id = ? AND thread_id = ? AND uid = ?"
      }
    }
    // The same clearing update without the thread_id condition, so matching rows in every thread
    // of the owner change. Placeholders: color, owner_id, uid.
    __preparedStmtOfUpdateMessageBubbleColor_1 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE owner_id = ? AND uid = ?"
      }
    }
    // Writes bubbleMedia, bubbleTextColor and bubbleNftId but leaves bubble_color as it was.
    // Placeholders 4 to 6 are owner_id, thread_id and uid.
    __preparedStmtOfUpdateMessagePrettyBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET bubbleMedia = ?, bubbleTextColor = ?, bubbleNftId = ? WHERE owner_id = ? AND thread_id = ? AND uid = ?"
      }
    }
    // The same three-column update filtered by owner_id and uid only, so it spans all threads.
    __preparedStmtOfUpdateMessagePrettyBubble_1 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET bubbleMedia = ?, bubbleTextColor =?, bubbleNftId = ? WHERE owner_id = ? AND uid = ?"
      }
    }
    // Ten placeholders: four SET values, three outer filters, and three filters inside the
    // subquery. The subquery keeps the message_ids of the ten newest rows by created_time for that
    // owner, uid and thread, so older rows keep their bubble. For example, with 25 matching rows
    // only the newest 10 change.
    __preparedStmtOfUpdateMessageBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE message SET bubbleMedia = ?, bubbleTextColor =?, bubble_color = ?, bubbleNftId = ? WHERE owner_id = ? AND uid = ? and thread_id = ? and message_id in (select message_id from message where owner_id = ? AND uid = ? and thread_id = ? order by created_time desc limit 10)"
      }
    }
    // reply_message has no owner column, so this clearing color update filters by thread_id and
    // uid only.
    __preparedStmtOfUpdateReplyMessageBubbleColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE thread_id = ? AND uid = ?"
      }
    }
    // Filters by uid alone, so every reply row of that uid in any thread gets the color and loses
    // the three other bubble fields.
    __preparedStmtOfUpdateReplyMessageBubbleColor_1 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE uid = ?"
      }
    }
    // Three bubble columns set, filtered by thread_id and uid. bubble_color is untouched.
    __preparedStmtOfUpdateReplyMessagePrettyBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubbleMedia = ?, bubbleTextColor = ?, bubbleNftId = ? WHERE thread_id = ? AND uid = ?"
      }
    }
    // The same three-column reply update, filtered by uid only.
    __preparedStmtOfUpdateReplyMessagePrettyBubble_1 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubbleMedia = ?, bubbleTextColor =?, bubbleNftId = ? WHERE uid = ?"
      }
    }
    // Nine placeholders: four SET values, uid and thread_id for reply_message, then owner_id, uid
    // and thread_id for a subquery over the message table. A reply row changes only if its
    // message_id is among the ten newest message rows chosen there.
    __preparedStmtOfUpdateReplyMessageBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubbleMedia = ?, bubbleTextColor =?, bubble_color = ?, bubbleNftId = ? WHERE uid = ? and thread_id = ? and message_id in (select message_id from message where owner_id = ? AND uid = ? and thread_id = ? order by created_time desc limit 10)"
      }
    }
  }

  /**
   * Fills each list in _map with the reaction rows whose parent_id equals that list's key. Callers
   * put an empty list under every key first. Rows are only appended to lists already in the map,
   * so a key without reactions keeps its empty list and unknown parent_ids are ignored. The
   * batching helper calls this method again on each batch of keys.
   */
  private fun fetchReactionRelationship(_map: LongSparseArray<ArrayList<Reaction>>) {
    // An empty map means no keys to ask for. Returning early avoids building an IN () query.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch them in batches instead.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passing true marks the values as lists shared with each batch, so reactions added while a
      // batch is fetched land in _map's own lists. Each batch holds at most MAX_BIND_PARAMETER_CNT
      // keys. For example, 2,100 keys run as batches of 999, 999 and 102.
      recursiveFetchLongSparseArray(_map, true) {
        fetchReactionRelationship(it)
      }
      return
    }
    // The columns are selected in a fixed order so the loop below can read them by position 0 to
    // 8. Reordering or adding columns here means renumbering every getLong, getString and getInt
    // below.
    val _stringBuilder = StringBuilder("SELECT `owner_id`,`thread_id`,`parent_id`,`sticker_id`,`sticker_name`,`sticker_media`,`user_ids`,`created_time`,`status` FROM `reaction` WHERE `parent_id` IN (")
    val _inputSize = _map.size()
    // Appends one ? per key, separated by commas. For example, three keys produce IN (?,?,?), and
    // the closing parenthesis is added next.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    // Takes a query object from Room's pool sized for exactly _inputSize arguments.
    val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex = 1
    // Binding starts at index 1 and follows keyAt order, which LongSparseArray keeps in ascending
    // key order.
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The false argument asks for the cursor as returned, without Room copying it into memory.
    val _cursor = query(__db, _stmt, false)
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing. In that case the
      // method returns with every list unchanged, and the finally block still closes the cursor.
      val _itemKeyIndex = getColumnIndex(_cursor, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while(_cursor.moveToNext()) {
        val _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Finds the list for this row's parent_id. A row whose key has no list in the map is
        // skipped.
        val _tmpRelation = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: Reaction
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(0)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(1)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(2)
          val _tmpStickerId: Long
          _tmpStickerId = _cursor.getLong(3)
          val _tmpStickerName: String?
          if (_cursor.isNull(4)) {
            _tmpStickerName = null
          } else {
            _tmpStickerName = _cursor.getString(4)
          }
          // Nullable JSON columns are read as text only when not NULL, and the text or null is
          // handed to the converter, which decides the resulting object.
          val _tmpStickerMedia: Media?
          val _tmp: String?
          if (_cursor.isNull(5)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(5)
          }
          _tmpStickerMedia = Converters.convertJsonToMedia(_tmp)
          val _tmpUserIds: List<Long>
          val _tmp_1: String?
          if (_cursor.isNull(6)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(6)
          }
          // Reaction needs a non-null user id list. The converter's result is therefore checked
          // before use.
          val _tmp_2: List<Long>? = Converters.convertJsonToUidList(_tmp_1)
          // A NULL user_ids column, or text the converter turns into null, aborts the whole fetch
          // with IllegalStateException. The cursor is still closed by finally, but lists filled
          // earlier in the loop keep what they already hold.
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.")
          }
          _tmpUserIds = _tmp_2
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(7)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(8)
          // Arguments are passed in Reaction's constructor order. It mirrors the SELECT order, so
          // positions 0 to 8 line up with the parameters.
          _item_1 = Reaction(_tmpOwnerId,_tmpThreadId,_tmpParentId,_tmpStickerId,_tmpStickerName,_tmpStickerMedia,_tmpUserIds,_tmpCreatedTime,_tmpStatus)
          // Appends in cursor order. The query has no ORDER BY, so the order of reactions within a
          // list is whatever SQLite returns.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close()
    }
  }

  /**
   * Replaces the null placeholder stored under each key in _map with the reply_message row whose
   * message_id equals that key. Keys with no matching row stay null, so callers see a missing
   * reply as null rather than an error. An empty map returns without querying.
   */
  private fun fetchReplyMessageRelationship(_map: LongSparseArray<ReplyMessage?>) {
    // With no keys there is nothing to fetch, and an empty IN list is never built.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch them in batches instead.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passing false gives each batch its own entries. The helper copies them back into _map
      // after this method fills them, which is how replies found in a batch reach the caller's
      // map.
      recursiveFetchLongSparseArray(_map, false) {
       fetchReplyMessageRelationship(it)
      }
      return
    }
    // Twenty-four columns in a fixed order, read below by positions 0 to 23. The order also
    // matches ReplyMessage's constructor, so both must change together.
    val _stringBuilder = StringBuilder("SELECT `message_id`,`thread_id`,`uid`,`type`,`created_time`,`content`,`richFormat`,`author`,`media`,`role`,`sticker`,`extension`,`bubble_color`,`chatAnnouncement`,`dice`,`dice_side_id`,`poll`,`nft`,`merch`,`userTreasureList`,`userTreasureOwner`,`bubbleMedia`,`bubbleTextColor`,`bubbleNftId` FROM `reply_message` WHERE `message_id` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    // One bind slot per key, all filled in ascending key order by the loop below.
    val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor = query(__db, _stmt, false)
    try {
      // If message_id is missing, the method returns and every placeholder stays null.
      val _itemKeyIndex = getColumnIndex(_cursor, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while(_cursor.moveToNext()) {
        val _tmpKey = _cursor.getLong(_itemKeyIndex)
        // containsKey is used instead of get because every value starts as null, so a null check
        // could not tell a requested key from an unknown one.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ReplyMessage
          val _tmpMessageId: Long
          _tmpMessageId = _cursor.getLong(0)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(1)
          val _tmpUid: Long
          _tmpUid = _cursor.getLong(2)
          val _tmpType: Int
          _tmpType = _cursor.getInt(3)
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(4)
          val _tmpContent: String?
          if (_cursor.isNull(5)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(5)
          }
          // Every JSON-backed column follows the same steps: test isNull, read the text, then
          // convert. A NULL column therefore reaches its converter as null rather than as an empty
          // string.
          val _tmpRichFormat: RichFormat?
          val _tmp: String?
          if (_cursor.isNull(6)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(6)
          }
          _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
          val _tmpAuthor: User?
          val _tmp_1: String?
          if (_cursor.isNull(7)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(7)
          }
          _tmpAuthor = UserConverters.fromJson(_tmp_1)
          val _tmpMedia: Media?
          val _tmp_2: String?
          if (_cursor.isNull(8)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(8)
          }
          _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
          val _tmpRole: Role?
          val _tmp_3: String?
          if (_cursor.isNull(9)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(9)
          }
          _tmpRole = Converters.convertJsonToRole(_tmp_3)
          val _tmpSticker: Sticker?
          val _tmp_4: String?
          if (_cursor.isNull(10)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(10)
          }
          _tmpSticker = Converters.convertJsonToSticker(_tmp_4)
          val _tmpExtension: RtmMessage.Extensions?
          val _tmp_5: String?
          if (_cursor.isNull(11)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(11)
          }
          _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_5)
          val _tmpBubbleColor: String?
          if (_cursor.isNull(12)) {
            _tmpBubbleColor = null
          } else {
            _tmpBubbleColor = _cursor.getString(12)
          }
          val _tmpChatAnnouncement: Blog?
          val _tmp_6: String?
          if (_cursor.isNull(13)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(13)
          }
          _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_6)
          val _tmpDice: Dice?
          val _tmp_7: String?
          if (_cursor.isNull(14)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(14)
          }
          _tmpDice = Converters.convertJsonToDice(_tmp_7)
          // dice_side_id is an optional integer. It is tested for NULL before getInt, because
          // getInt cannot report NULL and would yield a number instead.
          val _tmpDiceSideId: Int?
          if (_cursor.isNull(15)) {
            _tmpDiceSideId = null
          } else {
            _tmpDiceSideId = _cursor.getInt(15)
          }
          val _tmpPoll: Poll?
          val _tmp_8: String?
          if (_cursor.isNull(16)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(16)
          }
          _tmpPoll = Converters.convertJsonToPoll(_tmp_8)
          val _tmpNft: NFT?
          val _tmp_9: String?
          if (_cursor.isNull(17)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(17)
          }
          // The nft and merch columns use two different NftConverters functions, fromNFTJson and
          // fromJson. Swapping them would decode a column into the wrong type.
          _tmpNft = NftConverters.fromNFTJson(_tmp_9)
          val _tmpMerch: Merch?
          val _tmp_10: String?
          if (_cursor.isNull(18)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(18)
          }
          _tmpMerch = NftConverters.fromJson(_tmp_10)
          val _tmpUserTreasureList: List<UserCollection>?
          val _tmp_11: String?
          if (_cursor.isNull(19)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(19)
          }
          // The treasure list column decodes to a list of UserCollection through its own converter
          // object.
          _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson( _tmp_11)
          val _tmpUserTreasureOwner: User?
          val _tmp_12: String?
          if (_cursor.isNull(20)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getString(20)
          }
          _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_12)
          val _tmpBubbleMedia: Media?
          val _tmp_13: String?
          if (_cursor.isNull(21)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getString(21)
          }
          _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_13)
          val _tmpBubbleTextColor: String?
          if (_cursor.isNull(22)) {
            _tmpBubbleTextColor = null
          } else {
            _tmpBubbleTextColor = _cursor.getString(22)
          }
          // The bubble NFT id stays null when the column is NULL instead of defaulting to 0.
          val _tmpBubbleNftId: Long?
          if (_cursor.isNull(23)) {
            _tmpBubbleNftId = null
          } else {
            _tmpBubbleNftId = _cursor.getLong(23)
          }
          // The positional arguments must follow ReplyMessage's constructor order. It matches the
          // 24-column SELECT above, so adding a column means updating the SELECT, the reads and
          // this call together.
          _item_1 = ReplyMessage(_tmpMessageId,_tmpThreadId,_tmpUid,_tmpType,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpSticker,_tmpExtension,_tmpBubbleColor,_tmpChatAnnouncement,_tmpDice,_tmpDiceSideId,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          // put overwrites the null placeholder stored by the caller. Several rows with the same
          // message_id would leave the last one read.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a converter throws partway through the
      // rows.
      _cursor.close()
    }
  }

  /**
   * Returns true when a row with this owner and seq_id exists and its status is 0 or any value of
   * 5 or above. For example, status 3 gives false, status 7 gives true, and no row at all gives
   * false.
   */
  public override fun checkMessageSucceedOrFailed(ownerId: Long, seqId: Long): Boolean {
    // EXISTS always produces exactly one row holding 0 or 1, so the cursor below has a first row
    // whenever the query succeeds.
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM message WHERE owner_id = ? AND seq_id = ? AND (status = 0 OR status >= 5))"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, seqId)
    // Throws if called inside a suspending Room transaction. The check runs before the query
    // touches the database.
    __db.assertNotSuspendingTransaction()
    // The false argument leaves the cursor uncopied. A one-row result needs no in-memory copy.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Boolean
      // The fallback to false only covers an empty cursor. A nonzero integer means a matching row
      // was found.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      // The cursor is closed before the query object goes back to the pool with release. Both
      // steps run even if reading throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the shared confirm statement once in its own transaction. The four arguments fill the
   * statement's four placeholders, and status is written as SQL NULL when the caller passes null.
   * The statement's SQL always sets the status column itself to 0, whatever status argument is
   * given.
   */
  public override fun confirmMessageId(
    ownerId: Long,
    seqId: Long,
    messageId: Long,
    status: Int?,
  ): Unit {
    // Rejects calls made from inside a suspending Room transaction before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction()
    // Takes the cached compiled statement, or a fresh one if another caller holds it. The outer
    // finally gives it back.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfConfirmMessageId.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, seqId)
    _argIndex = 2
    // A Kotlin null cannot go through bindLong, so it is bound as SQL NULL.
    if (status == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, status.toLong())
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, ownerId)
    try {
      // The update runs between beginTransaction and endTransaction. If executeUpdateDelete
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Marks the transaction successful only after the update returns. endTransaction in the
        // finally then commits it.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Releasing in the outer finally returns the statement even when beginning or ending the
      // transaction throws, so the next caller can reuse the compiled statement.
      __preparedStmtOfConfirmMessageId.release(_stmt)
    }
  }

  /**
   * Removes status-0 rows through the shared delete statement in one transaction. The two
   * arguments fill its two placeholders, and rows with any other status survive.
   */
  public override fun delete(ownerId: Long, seqId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    // The transaction scaffolding here matches every other write in this class: begin, execute,
    // mark successful, end, and release the statement last.
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  /**
   * Deletes the row with this row_id inside a transaction. A row_id that matches nothing leaves
   * the table unchanged and raises no error.
   */
  public override fun deleteByRowId(rowId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByRowId.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, rowId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByRowId.release(_stmt)
    }
  }

  /**
   * Removes rows of one type through the shared type delete. The three arguments fill its owner,
   * thread and type placeholders in that order, and the type is widened to Long for binding.
   */
  public override fun deleteByType(
    ownerId: Long,
    seqId: Long,
    type: Int,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, (type).toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByType.release(_stmt)
    }
  }

  /**
   * Deletes every message row carrying this message_id. The statement has no owner filter, so
   * matching rows of all owners go.
   */
  public override fun deleteMessageByMessageId(messageId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMessageByMessageId.acquire()
    var _argIndex: Int = 1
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
      __preparedStmtOfDeleteMessageByMessageId.release(_stmt)
    }
  }

  /**
   * Deletes the owner's row with this seq_id in any thread and any status. Nothing happens if no
   * such row exists.
   */
  public override fun deletePendingMessage(ownerId: Long, seqId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePendingMessage.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeletePendingMessage.release(_stmt)
    }
  }

  /**
   * Clears every row matching the statement's owner and thread placeholders, whatever the status.
   * In contrast, delete keeps rows whose status is not 0.
   */
  public override fun deletePendingMessages(branchId: Long, seqId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePendingMessages.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, branchId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeletePendingMessages.release(_stmt)
    }
  }

  /**
   * Deletes reply_message rows whose thread_id equals the argument. The message table is
   * untouched, so a Message whose reply_id pointed at a removed row later loads with a null reply.
   */
  public override fun deleteReplies(messageId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReplies.acquire()
    var _argIndex: Int = 1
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
      __preparedStmtOfDeleteReplies.release(_stmt)
    }
  }

  /**
   * Removes rows matching all three bound values in the statement's owner, thread and uid filter,
   * inside one transaction.
   */
  public override fun deleteUserMessages(
    ownerId: Long,
    userId: Long,
    branchId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUserMessages.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, userId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, branchId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteUserMessages.release(_stmt)
    }
  }

  /**
   * Returns the newest row by created_time with status above 0 for this owner and thread, or null
   * if there is none. For example, with rows at time 10 (status 2) and time 20 (status 0), the
   * time-10 row is returned.
   */
  override fun getLastPendingMessage(ownerId: Long, threadId: Long): Message? {
      // The query has no LIMIT. The cursor may hold several rows, but only the first is mapped and
      // the rest are discarded when the cursor closes.
      val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND thread_id = ? AND status > 0 ORDER BY created_time DESC"
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
      var _argIndex: Int = 1
      _statement.bindLong(_argIndex, ownerId)
      _argIndex = 2
      _statement.bindLong(_argIndex, threadId)
      __db.assertNotSuspendingTransaction()
      // Runs outside any transaction because this reader loads no related rows.
      val _cursor: Cursor = query(__db, _statement, false)
      try {
          // Column indices are looked up by name once per query. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing, so a renamed column fails here
          // instead of a wrong column being read later.
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
          val _cursorIndexOfMWUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfBlog: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          // moveToFirst returns false on an empty cursor, and that is what yields the null result.
          val _result: Message?
          if (_cursor.moveToFirst()) {
              val _tmpRowId: Long
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
              val _tmpOwnerId: Long
              _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
              val _tmpUid: Long
              _tmpUid = _cursor.getLong(_cursorIndexOfUid)
              val _tmpType: Int
              _tmpType = _cursor.getInt(_cursorIndexOfType)
              val _tmpThreadId: Long
              _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
              val _tmpRefId: Long
              _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
              val _tmpMessageId: Long
              _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
              val _tmpStatus: Int
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
              val _tmpCreatedTime: Long
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
              val _tmpContent: String?
              if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null
              } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent)
              }
              val _tmpRichFormat: RichFormat?
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfRichFormat)) {
                  _tmp = null
              } else {
                  _tmp = _cursor.getString(_cursorIndexOfRichFormat)
              }
              _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
              val _tmpAuthor: User?
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmp_1 = null
              } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
              }
              _tmpAuthor = UserConverters.fromJson(_tmp_1)
              val _tmpMedia: Media?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfMedia)) {
                  _tmp_2 = null
              } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfMedia)
              }
              _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
              val _tmpRole: Role?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfRole)) {
                  _tmp_3 = null
              } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfRole)
              }
              _tmpRole = Converters.convertJsonToRole(_tmp_3)
              // as_summary is stored as an integer. Any nonzero value becomes true, so 1 and 2
              // both map to true.
              val _tmpAsSummary: Boolean
              val _tmp_4: Int
              _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
              _tmpAsSummary = _tmp_4 != 0
              val _tmpLocalMedia: LocalMedia?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
                  _tmp_5 = null
              } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
              }
              _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
              val _tmpUserList: List<User>?
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfMWUserList)) {
                  _tmp_6 = null
              } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfMWUserList)
              }
              _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
              // reply_id is nullable and kept as a Long?. A NULL column means the message has no
              // reply instead of a reply with id 0.
              val _tmpReplyId: Long?
              if (_cursor.isNull(_cursorIndexOfReplyId)) {
                  _tmpReplyId = null
              } else {
                  _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
              }
              val _tmpRef: RtmMessage.Ref?
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfRef)) {
                  _tmp_7 = null
              } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfRef)
              }
              _tmpRef = Converters.convertJsonToMessageRef(_tmp_7)
              val _tmpExtension: RtmMessage.Extensions?
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfExtension)) {
                  _tmp_8 = null
              } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfExtension)
              }
              _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_8)
              val _tmpSeqId: Long
              _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
              val _tmpDice: Dice?
              val _tmp_9: String?
              if (_cursor.isNull(_cursorIndexOfDice)) {
                  _tmp_9 = null
              } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfDice)
              }
              _tmpDice = Converters.convertJsonToDice(_tmp_9)
              val _tmpDiceSideId: Int?
              if (_cursor.isNull(_cursorIndexOfDiceId)) {
                  _tmpDiceSideId = null
              } else {
                  _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceId)
              }
              val _tmpBubbleColor: String?
              if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
                  _tmpBubbleColor = null
              } else {
                  _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
              }
              val _tmpSticker: Sticker?
              val _tmp_10: String?
              if (_cursor.isNull(_cursorIndexOfSticker)) {
                  _tmp_10 = null
              } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfSticker)
              }
              _tmpSticker = Converters.convertJsonToSticker(_tmp_10)
              val _tmpChatAnnouncement: Blog?
              val _tmp_11: String?
              if (_cursor.isNull(_cursorIndexOfBlog)) {
                  _tmp_11 = null
              } else {
                  _tmp_11 = _cursor.getString(_cursorIndexOfBlog)
              }
              _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_11)
              val _tmpPoll: Poll?
              val _tmp_12: String?
              if (_cursor.isNull(_cursorIndexOfPoll)) {
                  _tmp_12 = null
              } else {
                  _tmp_12 = _cursor.getString(_cursorIndexOfPoll)
              }
              _tmpPoll = Converters.convertJsonToPoll(_tmp_12)
              val _tmpNft: NFT?
              val _tmp_13: String?
              if (_cursor.isNull(_cursorIndexOfNft)) {
                  _tmp_13 = null
              } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfNft)
              }
              _tmpNft = NftConverters.fromNFTJson(_tmp_13)
              val _tmpMerch: Merch?
              val _tmp_14: String?
              if (_cursor.isNull(_cursorIndexOfMerch)) {
                  _tmp_14 = null
              } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfMerch)
              }
              _tmpMerch = NftConverters.fromJson(_tmp_14)
              val _tmpUserTreasureList: List<UserCollection>?
              val _tmp_15: String?
              if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
                  _tmp_15 = null
              } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfUserTreasureList)
              }
              _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15)
              val _tmpUserTreasureOwner: User?
              val _tmp_16: String?
              if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
                  _tmp_16 = null
              } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
              }
              _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
              val _tmpBubbleMedia: Media?
              val _tmp_17: String?
              if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
                  _tmp_17 = null
              } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
              }
              _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_17)
              val _tmpBubbleTextColor: String?
              if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
                  _tmpBubbleTextColor = null
              } else {
                  _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
              }
              val _tmpBubbleNftId: Long?
              if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
                  _tmpBubbleNftId = null
              } else {
                  _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
              }
              // The 34 positional arguments follow Message's constructor order. Adding or moving a
              // column means updating the index lookups, the reads and this call together.
              _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
              _result = null
          }
          // Returning from inside try still runs the finally block, so the cursor and query are
          // cleaned up after the result is taken.
          return _result
      } finally {
          // The cursor closes first, then release hands the query object back to Room's pool.
          _cursor.close()
          _statement.release()
      }
  }

  /**
   * Loads the newest message of the thread as a MessageEntry with its reply and reactions, or null
   * when the thread is empty. The main read and both relation queries run inside one transaction,
   * so they see the same state of the three tables.
   */
  override fun getLatestMessage(ownerId: Long, threadId: Long): MessageEntry? {
    // LIMIT 1 keeps at most one row. The relation sparse arrays therefore hold at most one reply
    // key and one reaction key.
    val _sql: String =
        "SELECT * from message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // Checked before beginTransaction, so a call from a suspending transaction fails without
    // opening a transaction.
    __db.assertNotSuspendingTransaction()
    // Begun before the query so the message row and the reply and reaction lookups read a
    // consistent snapshot.
    __db.beginTransaction()
    try {
      // The true argument lets Room copy a windowed cursor into memory when its window does not
      // already hold every row.
      val _cursor: Cursor = query(__db, _statement, true)
      try {
        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
        val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
        val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
        val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
        val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
        val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
        val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
        val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
        val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
        val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
        val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
        val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
        val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
        val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
        val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
        val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
        val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
        val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
        val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
        val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
        val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
        val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
        val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
        val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
        val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
        val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
        // Maps each reply_id to its ReplyMessage. Values start as null and are filled by
        // fetchReplyMessageRelationship.
        val _collectionReplyMessage: LongSparseArray<ReplyMessage?>
        _collectionReplyMessage = LongSparseArray<ReplyMessage?>()
        // Maps each message_id to the list that fetchReactionRelationship appends reactions to.
        val _collectionReaction: LongSparseArray<java.util.ArrayList<Reaction>>
        _collectionReaction = LongSparseArray<java.util.ArrayList<Reaction>>()
        // Collect the keys of the related reply messages and reactions before fetching them.
        while (_cursor.moveToNext()) {
          // A NULL reply_id gives no key, so nothing is requested for a message without a reply.
          val _tmpKey: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey = null
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfReplyId)
          }
          // Null placeholder values mark which reply ids to fetch. The fetcher replaces them when
          // a row is found.
          if (_tmpKey != null) {
            _collectionReplyMessage.put(_tmpKey, null)
          }
          // Every message_id becomes a reaction key, whether or not the message has reactions.
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfMessageId)
          // The containsKey check gives a message_id seen twice a single shared list instead of
          // replacing the first one.
          if (!_collectionReaction.containsKey(_tmpKey_1)) {
            _collectionReaction.put(_tmpKey_1, java.util.ArrayList<Reaction>())
          }
        }
        // Rewinds to before the first row after the key pass has reached the end. The read below
        // then uses moveToFirst.
        _cursor.moveToPosition(-1)
        // Reply and reaction fetches are independent. Each issues its own IN query over the keys
        // gathered above, within the same transaction.
        fetchReplyMessageRelationship(_collectionReplyMessage)
        // After this call every key holds a list, which may be empty.
        fetchReactionRelationship(_collectionReaction)
        // Only the first row is turned into an entry, matching the LIMIT 1 in the query.
        val _result: MessageEntry?
        if (_cursor.moveToFirst()) {
          val _tmpRowId: Long
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpUid: Long
          _tmpUid = _cursor.getLong(_cursorIndexOfUid)
          val _tmpType: Int
          _tmpType = _cursor.getInt(_cursorIndexOfType)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
          val _tmpRefId: Long
          _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
          val _tmpMessageId: Long
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
          val _tmpContent: String?
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent)
          }
          val _tmpRichFormat: String?
          if (_cursor.isNull(_cursorIndexOfRichFormat)) {
            _tmpRichFormat = null
          } else {
            _tmpRichFormat = _cursor.getString(_cursorIndexOfRichFormat)
          }
          val _tmpRichFormat_1: RichFormat? = Converters.convertJsonToRichFormat(_tmpRichFormat)
          val _tmpAuthor: String?
          if (_cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
          }
          val _tmpAuthor_1: User? = UserConverters.fromJson(_tmpAuthor)
          val _tmpMedia: String?
          if (_cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null
          } else {
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia)
          }
          val _tmpMedia_1: Media? = Converters.convertJsonToMedia(_tmpMedia)
          val _tmpRole: String?
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole)
          }
          val _tmpRole_1: Role? = Converters.convertJsonToRole(_tmpRole)
          // as_summary becomes true for any nonzero stored integer.
          val _tmpAsSummary: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfAsSummary)
          _tmpAsSummary = _tmp != 0
          val _tmpLocalMedia: String?
          if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
            _tmpLocalMedia = null
          } else {
            _tmpLocalMedia = _cursor.getString(_cursorIndexOfLocalMedia)
          }
          val _tmpLocalMedia_1: LocalMedia? =
              Converters.convertJsonToLocalMedia(_tmpLocalMedia)
          val _tmpUserList: String?
          if (_cursor.isNull(_cursorIndexOfUserList)) {
            _tmpUserList = null
          } else {
            _tmpUserList = _cursor.getString(_cursorIndexOfUserList)
          }
          val _tmpUserList_1: List<User>? = Converters.convertJsonToUserList(_tmpUserList)
          val _tmpReplyId: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpReplyId = null
          } else {
            _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
          }
          val _tmpRef: String?
          if (_cursor.isNull(_cursorIndexOfRef)) {
            _tmpRef = null
          } else {
            _tmpRef = _cursor.getString(_cursorIndexOfRef)
          }
          val _tmpRef_1: RtmMessage.Ref? =
              Converters.convertJsonToMessageRef(_tmpRef)
          val _tmpExtension: String?
          if (_cursor.isNull(_cursorIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension)
          }
          val _tmpExtension_1: RtmMessage.Extensions? =
              Converters.convertJsonToMessageExtension(_tmpExtension)
          val _tmpSeqId: Long
          _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
          val _tmpDice: String?
          if (_cursor.isNull(_cursorIndexOfDice)) {
            _tmpDice = null
          } else {
            _tmpDice = _cursor.getString(_cursorIndexOfDice)
          }
          val _tmpDice_1: Dice? = Converters.convertJsonToDice(_tmpDice)
          val _tmpDiceSideId: Int?
          if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
            _tmpDiceSideId = null
          } else {
            _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
          }
          val _tmpBubbleColor: String?
          if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
            _tmpBubbleColor = null
          } else {
            _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
          }
          val _tmpSticker: String?
          if (_cursor.isNull(_cursorIndexOfSticker)) {
            _tmpSticker = null
          } else {
            _tmpSticker = _cursor.getString(_cursorIndexOfSticker)
          }
          val _tmpSticker_1: Sticker? = Converters.convertJsonToSticker(_tmpSticker)
          val _tmpChatAnnouncement: String?
          if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
            _tmpChatAnnouncement = null
          } else {
            _tmpChatAnnouncement = _cursor.getString(_cursorIndexOfChatAnnouncement)
          }
          val _tmpChatAnnouncement_1: Blog? =
              Converters.convertJsonToBlog(_tmpChatAnnouncement)
          val _tmpPoll: String?
          if (_cursor.isNull(_cursorIndexOfPoll)) {
            _tmpPoll = null
          } else {
            _tmpPoll = _cursor.getString(_cursorIndexOfPoll)
          }
          val _tmpPoll_1: Poll? = Converters.convertJsonToPoll(_tmpPoll)
          val _tmpNft: String?
          if (_cursor.isNull(_cursorIndexOfNft)) {
            _tmpNft = null
          } else {
            _tmpNft = _cursor.getString(_cursorIndexOfNft)
          }
          val _tmpNft_1: NFT? = NftConverters.fromNFTJson(_tmpNft)
          val _tmpMerch: String?
          if (_cursor.isNull(_cursorIndexOfMerch)) {
            _tmpMerch = null
          } else {
            _tmpMerch = _cursor.getString(_cursorIndexOfMerch)
          }
          val _tmpMerch_1: Merch? = NftConverters.fromJson(_tmpMerch)
          val _tmpUserTreasureList: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
            _tmpUserTreasureList = null
          } else {
            _tmpUserTreasureList = _cursor.getString(_cursorIndexOfUserTreasureList)
          }
          val _tmpUserTreasureList_1: List<UserCollection>? =
              ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
          val _tmpUserTreasureOwner: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
            _tmpUserTreasureOwner = null
          } else {
            _tmpUserTreasureOwner = _cursor.getString(_cursorIndexOfUserTreasureOwner)
          }
          val _tmpUserTreasureOwner_1: User? = UserConverters.fromJson(_tmpUserTreasureOwner)
          val _tmpBubbleMedia: String?
          if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
            _tmpBubbleMedia = null
          } else {
            _tmpBubbleMedia = _cursor.getString(_cursorIndexOfBubbleMedia)
          }
          val _tmpBubbleMedia_1: Media? = Converters.convertJsonToMedia(_tmpBubbleMedia)
          val _tmpBubbleTextColor: String?
          if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
            _tmpBubbleTextColor = null
          } else {
            _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
          }
          val _tmpBubbleNftId: Long?
          if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
            _tmpBubbleNftId = null
          } else {
            _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
          }
          // The raw text columns have already been decoded. Only the decoded values and plain
          // columns go into the Message.
          val _tmpMessage: Message = Message(_tmpRowId, _tmpOwnerId, _tmpUid, _tmpType, _tmpThreadId,
              _tmpRefId, _tmpMessageId, _tmpStatus, _tmpCreatedTime, _tmpContent, _tmpRichFormat_1,
              _tmpAuthor_1, _tmpMedia_1, _tmpRole_1, _tmpAsSummary, _tmpLocalMedia_1, _tmpUserList_1,
              _tmpReplyId, _tmpRef_1, _tmpExtension_1, _tmpSeqId, _tmpDice_1, _tmpDiceSideId,
              _tmpBubbleColor, _tmpSticker_1, _tmpChatAnnouncement_1, _tmpPoll_1, _tmpNft_1,
              _tmpMerch_1, _tmpUserTreasureList_1, _tmpUserTreasureOwner_1, _tmpBubbleMedia_1,
              _tmpBubbleTextColor, _tmpBubbleNftId)
          // The reply is looked up by reading reply_id again from the current row rather than
          // reusing _tmpReplyId.
          val _tmpReplyMessage: ReplyMessage?
          val _tmpKey_2: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfReplyId)
          }
          // A null reply_id gives a null reply. A reply_id whose row was not found also gives
          // null, because its placeholder was never replaced.
          if (_tmpKey_2 == null) {
            _tmpReplyMessage = null
          } else {
            _tmpReplyMessage = _collectionReplyMessage.get(_tmpKey_2)
          }
          // Reactions are looked up under the same message_id key used in the key pass.
          val _tmpReactions: java.util.ArrayList<Reaction>?
          val _tmpKey_3: Long
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfMessageId)
          // The first pass put a list under every message_id it read.
          _tmpReactions = _collectionReaction.get(_tmpKey_3)
          // The entry gets the very list held in the sparse array. A message with no reactions
          // receives the empty list created during the key pass.
          _result = MessageEntry(_tmpMessage, _tmpReplyMessage, _tmpReactions!!)
        } else {
          _result = null
        }
        // Marked successful just before returning. The outer endTransaction then ends the read
        // transaction normally instead of rolling back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Runs after the inner finally has closed the cursor and released the query, so the
      // transaction ends last.
      __db.endTransaction()
    }
  }

  /**
   * Returns LiveData holding the newest message of the thread, or null. While it is observed, Room
   * re-runs the query whenever the message table changes. When two rows share a created_time, the
   * higher message_id wins; for example, ids 7 and 9 at time 50 give id 9.
   */
  override fun getLiveDataLastMessage(ownerId: Long, threadId: Long): LiveData<Message?> {
    // The second ORDER BY key makes the choice deterministic when timestamps tie.
    val _sql: String = "SELECT * from message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC LIMIT 1"
    // The query is bound once here and reused by every re-run of call().
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // false means call() runs outside a transaction. Only message is watched, so changes to
    // reply_message or reaction do not trigger a refresh.
    return __db.invalidationTracker.createLiveData(arrayOf("message"), false, object :
        Callable<Message?> {
      // Releases the pooled statement once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }

      // Runs on Room's query executor each time the LiveData refreshes. It reuses the statement
      // bound above, so that statement is released in finalize rather than here.
      override fun call(): Message? {
        // Each run opens a new cursor on the shared statement and closes it in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
          val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          // Null when the owner and thread have no rows, which the LiveData then emits.
          val _result: Message?
          if (_cursor.moveToFirst()) {
            val _tmpRowId: Long
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
            val _tmpOwnerId: Long
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpThreadId: Long
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
            val _tmpRefId: Long
            _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRichFormat: RichFormat?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfRichFormat)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRichFormat)
            }
            _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
            val _tmpAuthor: User?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
            }
            _tmpAuthor = UserConverters.fromJson(_tmp_1)
            val _tmpMedia: Media?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMedia)
            }
            _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
            val _tmpRole: Role?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRole)
            }
            _tmpRole = Converters.convertJsonToRole(_tmp_3)
            val _tmpAsSummary: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
            _tmpAsSummary = _tmp_4 != 0
            val _tmpLocalMedia: LocalMedia?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
            }
            _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
            val _tmpUserList: List<User>?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfUserList)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUserList)
            }
            _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
            val _tmpReplyId: Long?
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRef)
            }
            _tmpRef = Converters.convertJsonToMessageRef(_tmp_7)
            val _tmpExtension: RtmMessage.Extensions?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfExtension)
            }
            _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_8)
            val _tmpSeqId: Long
            _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfDice)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDice)
            }
            _tmpDice = Converters.convertJsonToDice(_tmp_9)
            val _tmpDiceSideId: Int?
            if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpBubbleColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpSticker: Sticker?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfSticker)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSticker)
            }
            _tmpSticker = Converters.convertJsonToSticker(_tmp_10)
            val _tmpChatAnnouncement: Blog?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_11)
            val _tmpPoll: Poll?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPoll)
            }
            _tmpPoll = Converters.convertJsonToPoll(_tmp_12)
            val _tmpNft: NFT?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfNft)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfNft)
            }
            _tmpNft = NftConverters.fromNFTJson(_tmp_13)
            val _tmpMerch: Merch?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfMerch)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfMerch)
            }
            _tmpMerch = NftConverters.fromJson(_tmp_14)
            val _tmpUserTreasureList: List<UserCollection>?
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfUserTreasureList)
            }
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15)
            val _tmpUserTreasureOwner: User?
            val _tmp_16: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
            val _tmpBubbleMedia: Media?
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
            }
            _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_17)
            val _tmpBubbleTextColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
              _tmpBubbleTextColor = null
            } else {
              _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
            }
            val _tmpBubbleNftId: Long?
            if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
              _tmpBubbleNftId = null
            } else {
              _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
            }
            // The constructor arguments follow the same 34-field order used by every Message
            // reader in this class.
            _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
            _result = null
          }
          // Each emission is a new Message object built from the current row.
          return _result
        } finally {
          // Only the cursor is closed here. Releasing the statement would break the next refresh.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns LiveData for the row with this owner and message_id, or null when none exists. It
   * refreshes on any change to the message table, even to unrelated rows.
   */
  override fun getLiveDataMessageByMessageId(ownerId: Long, messageId: Long): LiveData<Message?> {
    // Built and bound inline. Two arguments fill the owner and message_id placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE owner_id = ? AND message_id = ?", 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, messageId)
    // Watches only message. The callable below is kept by the LiveData and called for each
    // refresh.
    return __db.invalidationTracker.createLiveData(arrayOf("message"), false, object : Callable<Message?> {
      // Hands the query back once the callable is collected.
      @Suppress("DEPRECATION")
      protected fun finalize() {
        _statement.release()
      }

      // Maps the first matching row. If several rows share owner and message_id, the query has no
      // ORDER BY to choose among them.
      public override fun call(): Message? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
          val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfExtensions: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          // Stays null when no row matches, for example before a message with that id has been
          // stored.
          val _result: Message?
          if (_cursor.moveToFirst()) {
            val _tmpRowId: Long
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
            val _tmpOwnerId: Long
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpThreadId: Long
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
            val _tmpRefId: Long
            _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRichFormat: RichFormat?
            val __tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfRichFormat)) {
              __tmpValue = null
            } else {
              __tmpValue = _cursor.getString(_cursorIndexOfRichFormat)
            }
            _tmpRichFormat = Converters.convertJsonToRichFormat(__tmpValue)
            val _tmpAuthor: User?
            val __tmpValue_1: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              __tmpValue_1 = null
            } else {
              __tmpValue_1 = _cursor.getString(_cursorIndexOfAuthor)
            }
            _tmpAuthor = UserConverters.fromJson(__tmpValue_1)
            val _tmpMedia: Media?
            val __tmpValue_2: String?
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              __tmpValue_2 = null
            } else {
              __tmpValue_2 = _cursor.getString(_cursorIndexOfMedia)
            }
            _tmpMedia = Converters.convertJsonToMedia(__tmpValue_2)
            val _tmpRole: Role?
            val __tmpValue_3: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              __tmpValue_3 = null
            } else {
              __tmpValue_3 = _cursor.getString(_cursorIndexOfRole)
            }
            _tmpRole = Converters.convertJsonToRole(__tmpValue_3)
            // as_summary decodes as nonzero-is-true.
            val _tmpAsSummary: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAsSummary)
            _tmpAsSummary = _tmp != 0
            val _tmpLocalMedia: LocalMedia?
            val __tmpValue_4: String?
            if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
              __tmpValue_4 = null
            } else {
              __tmpValue_4 = _cursor.getString(_cursorIndexOfLocalMedia)
            }
            _tmpLocalMedia = Converters.convertJsonToLocalMedia(__tmpValue_4)
            val _tmpUserList: List<User>?
            val __tmpValue_5: String?
            if (_cursor.isNull(_cursorIndexOfUserList)) {
              __tmpValue_5 = null
            } else {
              __tmpValue_5 = _cursor.getString(_cursorIndexOfUserList)
            }
            _tmpUserList = Converters.convertJsonToUserList(__tmpValue_5)
            // reply_id stays null when the column is NULL. This reader does not load the reply
            // itself.
            val _tmpReplyId: Long?
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            val __tmpValue_6: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              __tmpValue_6 = null
            } else {
              __tmpValue_6 = _cursor.getString(_cursorIndexOfRef)
            }
            _tmpRef = Converters.convertJsonToMessageRef(__tmpValue_6)
            val _tmpExtensions: RtmMessage.Extensions?
            val __tmpValue_7: String?
            if (_cursor.isNull(_cursorIndexOfExtensions)) {
              __tmpValue_7 = null
            } else {
              __tmpValue_7 = _cursor.getString(_cursorIndexOfExtensions)
            }
            _tmpExtensions = Converters.convertJsonToMessageExtension(__tmpValue_7)
            val _tmpSeqId: Long
            _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            val __tmpValue_8: String?
            if (_cursor.isNull(_cursorIndexOfDice)) {
              __tmpValue_8 = null
            } else {
              __tmpValue_8 = _cursor.getString(_cursorIndexOfDice)
            }
            _tmpDice = Converters.convertJsonToDice(__tmpValue_8)
            val _tmpDiceSideId: Int?
            if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpBubbleColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpSticker: Sticker?
            val __tmpValue_9: String?
            if (_cursor.isNull(_cursorIndexOfSticker)) {
              __tmpValue_9 = null
            } else {
              __tmpValue_9 = _cursor.getString(_cursorIndexOfSticker)
            }
            _tmpSticker = Converters.convertJsonToSticker(__tmpValue_9)
            val _tmpChatAnnouncement: Blog?
            val __tmpValue_10: String?
            if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              __tmpValue_10 = null
            } else {
              __tmpValue_10 = _cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            _tmpChatAnnouncement = Converters.convertJsonToBlog(__tmpValue_10)
            val _tmpPoll: Poll?
            val __tmpValue_11: String?
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              __tmpValue_11 = null
            } else {
              __tmpValue_11 = _cursor.getString(_cursorIndexOfPoll)
            }
            _tmpPoll = Converters.convertJsonToPoll(__tmpValue_11)
            val _tmpNft: NFT?
            val __tmpValue_12: String?
            if (_cursor.isNull(_cursorIndexOfNft)) {
              __tmpValue_12 = null
            } else {
              __tmpValue_12 = _cursor.getString(_cursorIndexOfNft)
            }
            _tmpNft = NftConverters.fromNFTJson(__tmpValue_12)
            val _tmpMerch: Merch?
            val __tmpValue_13: String?
            if (_cursor.isNull(_cursorIndexOfMerch)) {
              __tmpValue_13 = null
            } else {
              __tmpValue_13 = _cursor.getString(_cursorIndexOfMerch)
            }
            _tmpMerch = NftConverters.fromJson(__tmpValue_13)
            val _tmpUserTreasureList: List<UserCollection>?
            val __tmpValue_14: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
              __tmpValue_14 = null
            } else {
              __tmpValue_14 = _cursor.getString(_cursorIndexOfUserTreasureList)
            }
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(__tmpValue_14)
            val _tmpUserTreasureOwner: User?
            val __tmpValue_15: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              __tmpValue_15 = null
            } else {
              __tmpValue_15 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            _tmpUserTreasureOwner = UserConverters.fromJson(__tmpValue_15)
            val _tmpBubbleMedia: Media?
            val __tmpValue_16: String?
            if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
              __tmpValue_16 = null
            } else {
              __tmpValue_16 = _cursor.getString(_cursorIndexOfBubbleMedia)
            }
            _tmpBubbleMedia = Converters.convertJsonToMedia(__tmpValue_16)
            val _tmpBubbleTextColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
              _tmpBubbleTextColor = null
            } else {
              _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
            }
            val _tmpBubbleNftId: Long?
            if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
              _tmpBubbleNftId = null
            } else {
              _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
            }
            // Built with the Extensions value read from the extension column, in the same position
            // as in the other Message readers.
            _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtensions,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns LiveData for the row with this owner and seq_id, refreshed whenever the message table
   * changes. It emits null while no such row exists.
   */
  override fun getLiveDataMessageBySeqId(ownerId: Long, seqId: Long): LiveData<Message?> {
      // seq_id lookups let callers follow a row before a message_id has been written to it.
      val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND seq_id = ?"
      val _sqliteStatement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
      var _argIndex: Int = 1
      _sqliteStatement.bindLong(_argIndex, ownerId)
      _argIndex = 2
      _sqliteStatement.bindLong(_argIndex, seqId)
      // Watches message only, outside a transaction. The statement bound above is reused for every
      // refresh.
      return __db.invalidationTracker.createLiveData(arrayOf("message"),false, object : Callable<Message?> {
          // Runs once per refresh. It reads at most the first row and closes the cursor
          // afterwards.
          override fun call(): Message? {
              val _cursor: Cursor = query(__db, _sqliteStatement, false)
              try {
                  val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
                  val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
                  val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                  val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                  val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
                  val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
                  val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
                  val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                  val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
                  val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
                  val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
                  val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
                  val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
                  val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
                  val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
                  val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
                  val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
                  val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
                  val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
                  val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
                  val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
                  val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
                  val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
                  val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
                  val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
                  val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
                  val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
                  val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
                  val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
                  val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
                  val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
                  val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
                  val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
                  val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
                  // Null if no row matches at the time of this run.
                  val _result: Message?
                  if(_cursor.moveToFirst()) {
                      val _tmpRowId: Long
                      _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
                      val _tmpOwnerId: Long
                      _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
                      val _tmpUid: Long
                      _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                      val _tmpType: Int
                      _tmpType = _cursor.getInt(_cursorIndexOfType)
                      val _tmpThreadId: Long
                      _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
                      val _tmpRefId: Long
                      _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
                      val _tmpMessageId: Long
                      _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
                      val _tmpStatus: Int
                      _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                      val _tmpCreatedTime: Long
                      _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
                      val _tmpContent: String?
                      if (_cursor.isNull(_cursorIndexOfContent)) {
                          _tmpContent = null
                      } else {
                          _tmpContent = _cursor.getString(_cursorIndexOfContent)
                      }
                      val _tmpRichFormat: RichFormat?
                      val _tmp: String?
                      if (_cursor.isNull(_cursorIndexOfRichFormat)) {
                          _tmp = null
                      } else {
                          _tmp = _cursor.getString(_cursorIndexOfRichFormat)
                      }
                      _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
                      val _tmpAuthor: User?
                      val _tmp_1: String?
                      if (_cursor.isNull(_cursorIndexOfAuthor)) {
                          _tmp_1 = null
                      } else {
                          _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
                      }
                      _tmpAuthor = UserConverters.fromJson(_tmp_1)
                      val _tmpMedia: Media?
                      val _tmp_2: String?
                      if (_cursor.isNull(_cursorIndexOfMedia)) {
                          _tmp_2 = null
                      } else {
                          _tmp_2 = _cursor.getString(_cursorIndexOfMedia)
                      }
                      _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
                      val _tmpRole: Role?
                      val _tmp_3: String?
                      if (_cursor.isNull(_cursorIndexOfRole)) {
                          _tmp_3 = null
                      } else {
                          _tmp_3 = _cursor.getString(_cursorIndexOfRole)
                      }
                      _tmpRole = Converters.convertJsonToRole(_tmp_3)
                      val _tmpAsSummary: Boolean
                      val _tmp_4: Int
                      _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
                      _tmpAsSummary = _tmp_4 != 0
                      val _tmpLocalMedia: LocalMedia?
                      val _tmp_5: String?
                      if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
                          _tmp_5 = null
                      } else {
                          _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
                      }
                      _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
                      val _tmpUserList: List<User>?
                      val _tmp_6: String?
                      if (_cursor.isNull(_cursorIndexOfUserList)) {
                          _tmp_6 = null
                      } else {
                          _tmp_6 = _cursor.getString(_cursorIndexOfUserList)
                      }
                      _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
                      val _tmpReplyId: Long?
                      if (_cursor.isNull(_cursorIndexOfReplyId)) {
                          _tmpReplyId = null
                      } else {
                          _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
                      }
                      val _tmpRef: RtmMessage.Ref?
                      val _tmp_7: String?
                      if (_cursor.isNull(_cursorIndexOfRef)) {
                          _tmp_7 = null
                      } else {
                          _tmp_7 = _cursor.getString(_cursorIndexOfRef)
                      }
                      _tmpRef = Converters.convertJsonToMessageRef(_tmp_7)
                      val _tmpExtension: RtmMessage.Extensions?
                      val _tmp_8: String?
                      if (_cursor.isNull(_cursorIndexOfExtension)) {
                          _tmp_8 = null
                      } else {
                          _tmp_8 = _cursor.getString(_cursorIndexOfExtension)
                      }
                      _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_8)
                      val _tmpSeqId: Long
                      _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
                      val _tmpDice: Dice?
                      val _tmp_9: String?
                      if (_cursor.isNull(_cursorIndexOfDice)) {
                          _tmp_9 = null
                      } else {
                          _tmp_9 = _cursor.getString(_cursorIndexOfDice)
                      }
                      _tmpDice = Converters.convertJsonToDice(_tmp_9)
                      val _tmpDiceSideId: Int?
                      if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
                          _tmpDiceSideId = null
                      } else {
                          _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
                      }
                      val _tmpBubbleColor: String?
                      if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
                          _tmpBubbleColor = null
                      } else {
                          _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
                      }
                      val _tmpSticker: Sticker?
                      val _tmp_10: String?
                      if (_cursor.isNull(_cursorIndexOfSticker)) {
                          _tmp_10 = null
                      } else {
                          _tmp_10 = _cursor.getString(_cursorIndexOfSticker)
                      }
                      _tmpSticker = Converters.convertJsonToSticker(_tmp_10)
                      val _tmpChatAnnouncement: Blog?
                      val _tmp_11: String?
                      if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
                          _tmp_11 = null
                      } else {
                          _tmp_11 = _cursor.getString(_cursorIndexOfChatAnnouncement)
                      }
                      _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_11)
                      val _tmpPoll: Poll?
                      val _tmp_12: String?
                      if (_cursor.isNull(_cursorIndexOfPoll)) {
                          _tmp_12 = null
                      } else {
                          _tmp_12 = _cursor.getString(_cursorIndexOfPoll)
                      }
                      _tmpPoll = Converters.convertJsonToPoll(_tmp_12)
                      val _tmpNft: NFT?
                      val _tmp_13: String?
                      if (_cursor.isNull(_cursorIndexOfNft)) {
                          _tmp_13 = null
                      } else {
                          _tmp_13 = _cursor.getString(_cursorIndexOfNft)
                      }
                      _tmpNft = NftConverters.fromNFTJson(_tmp_13)
                      val _tmpMerch: Merch?
                      val _tmp_14: String?
                      if (_cursor.isNull(_cursorIndexOfMerch)) {
                          _tmp_14 = null
                      } else {
                          _tmp_14 = _cursor.getString(_cursorIndexOfMerch)
                      }
                      _tmpMerch = NftConverters.fromJson(_tmp_14)
                      val _tmpUserTreasureList: List<UserCollection>?
                      val _tmp_15: String?
                      if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
                          _tmp_15 = null
                      } else {
                          _tmp_15 = _cursor.getString(_cursorIndexOfUserTreasureList)
                      }
                      _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15)
                      val _tmpUserTreasureOwner: User?
                      val _tmp_16: String?
                      if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
                          _tmp_16 = null
                      } else {
                          _tmp_16 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
                      }
                      _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
                      val _tmpBubbleMedia: Media?
                      val _tmp_17: String?
                      if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
                          _tmp_17 = null
                      } else {
                          _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
                      }
                      _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_17)
                      val _tmpBubbleTextColor: String?
                      if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
                          _tmpBubbleTextColor = null
                      } else {
                          _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
                      }
                      val _tmpBubbleNftId: Long?
                      if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
                          _tmpBubbleNftId = null
                      } else {
                          _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
                      }
                      // The arguments follow Message's constructor order, identical to the other
                      // readers.
                      _result= Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
                  } else {
                      _result = null
                  }
                  return _result
              } finally {
                  _cursor.close()
              }
          }

          // Declared after call() in this callable but serves the same purpose as in the other
          // LiveData readers. call() may run many times on the one bound statement, so it can only
          // be returned to the pool once the callable itself is gone.
          protected fun finalize() {
              _sqliteStatement.release()
          }
      })
  }

  /**
   * Blocking single-row lookup by owner and message_id. It returns null when no row matches and
   * loads no reply or reactions.
   */
  override fun getMessageByMessageId(ownId: Long, messageId: Long): Message? {
    // No ORDER BY, so with duplicate message_ids for one owner the first row SQLite returns is
    // used.
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND message_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownId)
    _argIndex = 2
    _statement.bindLong(_argIndex, messageId)
    // Checked after binding but before querying. A call from inside a suspending transaction
    // throws before any cursor opens.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
      val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
      val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
      val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
      val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
      val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
      val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
      val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
      val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
      val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
      val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
      val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
      val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
      val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
      val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
      val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
      val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
      val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
      val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
      val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
      val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
      val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
      val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
      val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
      val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
      val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
      // Null unless moveToFirst finds a row.
      val _result: Message?
      if (_cursor.moveToFirst()) {
        val _tmpRowId: Long
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
        val _tmpOwnerId: Long
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
        val _tmpUid: Long
        _tmpUid = _cursor.getLong(_cursorIndexOfUid)
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpThreadId: Long
        _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
        val _tmpRefId: Long
        _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
        val _tmpMessageId: Long
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        val _tmpContent: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
        }
        val _tmpRichFormat: RichFormat?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfRichFormat)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRichFormat)
        }
        _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
        val _tmpAuthor: User?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
        }
        _tmpAuthor = UserConverters.fromJson(_tmp_1)
        val _tmpMedia: Media?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedia)
        }
        _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
        val _tmpRole: Role?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRole)
        }
        _tmpRole = Converters.convertJsonToRole(_tmp_3)
        val _tmpAsSummary: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
        _tmpAsSummary = _tmp_4 != 0
        val _tmpLocalMedia: LocalMedia?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
        }
        _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
        val _tmpUserList: List<User>?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfUserList)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserList)
        }
        _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
        // Only the reply_id value is kept. Unlike getLatestMessage, no reply row is fetched.
        val _tmpReplyId: Long?
        if (_cursor.isNull(_cursorIndexOfReplyId)) {
          _tmpReplyId = null
        } else {
          _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
        }
        val _tmpRef: RtmMessage.Ref?
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRef)
        }
        _tmpRef = Converters.convertJsonToMessageRef(_tmp_7)
        val _tmpExtension: RtmMessage.Extensions?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExtension)
        }
        _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_8)
        val _tmpSeqId: Long
        _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
        val _tmpDice: Dice?
        val _tmp_9: String?
        if (_cursor.isNull(_cursorIndexOfDice)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDice)
        }
        _tmpDice = Converters.convertJsonToDice(_tmp_9)
        val _tmpDiceSideId: Int?
        if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
          _tmpDiceSideId = null
        } else {
          _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
        }
        val _tmpBubbleColor: String?
        if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
          _tmpBubbleColor = null
        } else {
          _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
        }
        val _tmpSticker: Sticker?
        val _tmp_10: String?
        if (_cursor.isNull(_cursorIndexOfSticker)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSticker)
        }
        _tmpSticker = Converters.convertJsonToSticker(_tmp_10)
        val _tmpChatAnnouncement: Blog?
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChatAnnouncement)
        }
        _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_11)
        val _tmpPoll: Poll?
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfPoll)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPoll)
        }
        _tmpPoll = Converters.convertJsonToPoll(_tmp_12)
        val _tmpNft: NFT?
        val _tmp_13: String?
        if (_cursor.isNull(_cursorIndexOfNft)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfNft)
        }
        _tmpNft = NftConverters.fromNFTJson(_tmp_13)
        val _tmpMerch: Merch?
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfMerch)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMerch)
        }
        _tmpMerch = NftConverters.fromJson(_tmp_14)
        val _tmpUserTreasureList: List<UserCollection>?
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfUserTreasureList)
        }
        _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15)
        val _tmpUserTreasureOwner: User?
        val _tmp_16: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
        }
        _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
        val _tmpBubbleMedia: Media?
        val _tmp_17: String?
        if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
        }
        _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_17)
        val _tmpBubbleTextColor: String?
        if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
          _tmpBubbleTextColor = null
        } else {
          _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
        }
        val _tmpBubbleNftId: Long?
        if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
          _tmpBubbleNftId = null
        } else {
          _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
        }
        // Builds the Message from the first row in constructor order. The else branch handles the
        // empty result.
        _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor and the pooled query are both cleaned up whether the read succeeds or a
      // converter throws.
      _cursor.close()
      _statement.release()
    }
  }

  // Loads the message with the given owner id and sequence id, or null if there is none.
  public override fun getMessageBySeqId(ownerId: Long, seqId: Long): Message? {
    // If several rows share owner and seq_id, only the first one the cursor returns is mapped. The
    // query has no ORDER BY.
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND seq_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, seqId)
    // Throws if called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
      val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
      val _cursorIndexOfUId: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
      val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
      val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
      val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
      val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
      val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
      val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
      val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
      val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
      val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
      val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
      // The extension column is read under the _cursorIndexOfExpand name, and its value goes into
      // the Extensions position of Message.
      val _cursorIndexOfExpand: Int = getColumnIndexOrThrow(_cursor, "extension")
      val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
      val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
      val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
      val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
      val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
      val _cursorIndexOfBlog: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
      val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
      val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
      val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
      val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
      val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
      val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
      val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
      val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
      val _result: Message?
      if (_cursor.moveToFirst()) {
        val _tmpRowId: Long
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
        val _tmpOwnerId: Long
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
        val _tmpUId: Long
        _tmpUId = _cursor.getLong(_cursorIndexOfUId)
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpThreadId: Long
        _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
        val _tmpRefId: Long
        _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
        val _tmpMessageId: Long
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        val _tmpContent: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
        }
        // Text is read first and converted on the next line. A NULL column reaches the converter
        // as null.
        val _tmpRichFormat: String?
        if (_cursor.isNull(_cursorIndexOfRichFormat)) {
          _tmpRichFormat = null
        } else {
          _tmpRichFormat = _cursor.getString(_cursorIndexOfRichFormat)
        }
        val _tmp: RichFormat? = Converters.convertJsonToRichFormat(_tmpRichFormat)
        val _tmpAuthor: String?
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
        }
        val _tmp_1: User? = UserConverters.fromJson(_tmpAuthor)
        val _tmpMedia: String?
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpMedia = null
        } else {
          _tmpMedia = _cursor.getString(_cursorIndexOfMedia)
        }
        val _tmp_2: Media? = Converters.convertJsonToMedia(_tmpMedia)
        val _tmpRole: String?
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole)
        }
        val _tmp_3: Role? = Converters.convertJsonToRole(_tmpRole)
        val _tmpAsSummary: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
        _tmpAsSummary = _tmp_4 != 0
        val _tmpLocalMedia: String?
        if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
          _tmpLocalMedia = null
        } else {
          _tmpLocalMedia = _cursor.getString(_cursorIndexOfLocalMedia)
        }
        val _tmp_5: LocalMedia? = Converters.convertJsonToLocalMedia(_tmpLocalMedia)
        val _tmpUserList: String?
        if (_cursor.isNull(_cursorIndexOfUserList)) {
          _tmpUserList = null
        } else {
          _tmpUserList = _cursor.getString(_cursorIndexOfUserList)
        }
        val _tmp_6: List<User>? = Converters.convertJsonToUserList(_tmpUserList)
        val _tmpReplyId: Long?
        if (_cursor.isNull(_cursorIndexOfReplyId)) {
          _tmpReplyId = null
        } else {
          _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
        }
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmp_7: RtmMessage.Ref? = Converters.convertJsonToMessageRef(_tmpRef)
        val _tmpExpand: String?
        if (_cursor.isNull(_cursorIndexOfExpand)) {
          _tmpExpand = null
        } else {
          _tmpExpand = _cursor.getString(_cursorIndexOfExpand)
        }
        val _tmp_8: RtmMessage.Extensions? = Converters.convertJsonToMessageExtension(_tmpExpand)
        val _tmpSeqId: Long
        _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
        val _tmpDice: String?
        if (_cursor.isNull(_cursorIndexOfDice)) {
          _tmpDice = null
        } else {
          _tmpDice = _cursor.getString(_cursorIndexOfDice)
        }
        val _tmp_9: Dice? = Converters.convertJsonToDice(_tmpDice)
        val _tmpDiceSideId: Int?
        if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
          _tmpDiceSideId = null
        } else {
          _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
        }
        val _tmpBubbleColor: String?
        if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
          _tmpBubbleColor = null
        } else {
          _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
        }
        val _tmpSticker: String?
        if (_cursor.isNull(_cursorIndexOfSticker)) {
          _tmpSticker = null
        } else {
          _tmpSticker = _cursor.getString(_cursorIndexOfSticker)
        }
        val _tmp_10: Sticker? = Converters.convertJsonToSticker(_tmpSticker)
        val _tmpBlog: String?
        if (_cursor.isNull(_cursorIndexOfBlog)) {
          _tmpBlog = null
        } else {
          _tmpBlog = _cursor.getString(_cursorIndexOfBlog)
        }
        val _tmp_11: Blog? = Converters.convertJsonToBlog(_tmpBlog)
        val _tmpPoll: String?
        if (_cursor.isNull(_cursorIndexOfPoll)) {
          _tmpPoll = null
        } else {
          _tmpPoll = _cursor.getString(_cursorIndexOfPoll)
        }
        val _tmp_12: Poll? = Converters.convertJsonToPoll(_tmpPoll)
        val _tmpNft: String?
        if (_cursor.isNull(_cursorIndexOfNft)) {
          _tmpNft = null
        } else {
          _tmpNft = _cursor.getString(_cursorIndexOfNft)
        }
        val _tmp_13: NFT? = NftConverters.fromNFTJson(_tmpNft)
        val _tmpMerch: String?
        if (_cursor.isNull(_cursorIndexOfMerch)) {
          _tmpMerch = null
        } else {
          _tmpMerch = _cursor.getString(_cursorIndexOfMerch)
        }
        val _tmp_14: Merch? = NftConverters.fromJson(_tmpMerch)
        val _tmpUserTreasureList: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
          _tmpUserTreasureList = null
        } else {
          _tmpUserTreasureList = _cursor.getString(_cursorIndexOfUserTreasureList)
        }
        val _tmp_15: List<UserCollection>? =
            ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
        val _tmpUserTreasureOwner: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
          _tmpUserTreasureOwner = null
        } else {
          _tmpUserTreasureOwner = _cursor.getString(_cursorIndexOfUserTreasureOwner)
        }
        val _tmp_16: User? = UserConverters.fromJson(_tmpUserTreasureOwner)
        val _tmpBubbleMedia: String?
        if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
          _tmpBubbleMedia = null
        } else {
          _tmpBubbleMedia = _cursor.getString(_cursorIndexOfBubbleMedia)
        }
        val _tmp_17: Media? = Converters.convertJsonToMedia(_tmpBubbleMedia)
        val _tmpBubbleTextColor: String?
        if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
          _tmpBubbleTextColor = null
        } else {
          _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
        }
        val _tmpBubbleNftId: Long?
        if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
          _tmpBubbleNftId = null
        } else {
          _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
        }
        // Passes the converted values held in the _tmp variables, in the same order as the other
        // Message readers.
        _result =
            Message(_tmpRowId,_tmpOwnerId,_tmpUId,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmp,_tmp_1,_tmp_2,_tmp_3,_tmpAsSummary,_tmp_5,_tmp_6,_tmpReplyId,_tmp_7,_tmp_8,_tmpSeqId,_tmp_9,_tmpDiceSideId,_tmpBubbleColor,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmpBubbleTextColor,_tmpBubbleNftId)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup runs on every exit path, including a converter exception.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns a PagingSource over the thread's messages, newest first, with ties broken by higher
   * message_id. Each page is turned into MessageEntry objects carrying their reply and reactions.
   * The source invalidates itself when message, reply_message or reaction changes, so a new
   * reaction refreshes the list.
   */
  public override fun getMessageListNew(ownerId: Long, threadId: Long): PagingSource<Int, MessageEntry> {
    val map: TreeMap<*, *> = RoomSQLiteQuery.queryPool
    // Ordering by created_time then message_id keeps page boundaries stable when several messages
    // share a timestamp.
    val _sql: String =
        "SELECT * FROM message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC"
    // Bound once. LimitOffsetPagingSource wraps it with LIMIT and OFFSET for each page it loads.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // All three table names are passed so changes to any related table invalidate the source, not
    // just changes to message.
    return object : LimitOffsetPagingSource<MessageEntry>(_statement, __db, "reply_message", "reaction", "message") {
      // Receives the cursor for one page only, so the relation lookups below cover just that
      // page's reply and message ids.
      override fun convertRows(cursor: Cursor): List<MessageEntry> {
        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(cursor, "row_id")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(cursor, "owner_id")
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(cursor, "uid")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(cursor, "thread_id")
        val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(cursor, "ref_id")
        val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(cursor, "message_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(cursor, "created_time")
        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(cursor, "content")
        val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(cursor, "richFormat")
        val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(cursor, "author")
        val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(cursor, "media")
        val _cursorIndexOfRole: Int = getColumnIndexOrThrow(cursor, "role")
        val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(cursor, "as_summary")
        val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(cursor, "local_media")
        val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(cursor, "user_list")
        val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(cursor, "reply_id")
        val _cursorIndexOfRef: Int = getColumnIndexOrThrow(cursor, "ref")
        val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(cursor, "extension")
        val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(cursor, "seq_id")
        val _cursorIndexOfDice: Int = getColumnIndexOrThrow(cursor, "dice")
        val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(cursor, "dice_side_id")
        val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(cursor, "bubble_color")
        val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(cursor, "sticker")
        val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(cursor,
            "chatAnnouncement")
        val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(cursor, "poll")
        val _cursorIndexOfNft: Int = getColumnIndexOrThrow(cursor, "nft")
        val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(cursor, "merch")
        val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(cursor,
            "userTreasureList")
        val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(cursor,
            "userTreasureOwner")
        val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(cursor, "bubbleMedia")
        val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(cursor,
            "bubbleTextColor")
        val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(cursor, "bubbleNftId")
        // reply_id to ReplyMessage for this page. Values start null and are filled by the reply
        // fetch.
        val __mapReplyMessageAsComMercuryDbReplyMessage = LongSparseArray<ReplyMessage?>()
        // message_id to reaction list for this page. Every row on the page gets an entry during
        // the first pass.
        val __mapReactionAsJavaUtilListComMercuryDbReaction = LongSparseArray<ArrayList<Reaction>>()
        // First pass over the page cursor, gathering relation keys without building any objects.
        while (cursor.moveToNext()) {
          val _tmpKey: Long?
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey = null
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfReplyId)
          }
          // Only non-null reply_ids are requested. Messages without a reply add nothing here.
          if (_tmpKey != null) {
            __mapReplyMessageAsComMercuryDbReplyMessage.put(_tmpKey, null)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = cursor.getLong(_cursorIndexOfMessageId)
          // A repeated message_id reuses its existing list instead of getting a second one.
          if (!__mapReactionAsJavaUtilListComMercuryDbReaction.containsKey(_tmpKey_1)) {
            __mapReactionAsJavaUtilListComMercuryDbReaction.put(_tmpKey_1, ArrayList())
          }
        }
        // Rewinds so the second moveToNext loop starts at the first row again.
        cursor.moveToPosition(-1)
        // Both fetches must finish before the second pass, because that pass reads their results
        // from the sparse arrays.
        fetchReplyMessageRelationship(__mapReplyMessageAsComMercuryDbReplyMessage)
        fetchReactionRelationship(__mapReactionAsJavaUtilListComMercuryDbReaction)
        // Sized to the page's row count, so the list is allocated once for the page.
        val _result: MutableList<MessageEntry> = ArrayList<MessageEntry>(cursor.getCount())
        // Second pass: one MessageEntry per cursor row, in the query's order.
        while (cursor.moveToNext()) {
          val _item_1: Message
          val _tmpRowId: Long
          _tmpRowId = cursor.getLong(_cursorIndexOfRowId)
          val _tmpOwnerId: Long
          _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpUid: Long
          _tmpUid = cursor.getLong(_cursorIndexOfUid)
          val _tmpType: Int
          _tmpType = cursor.getInt(_cursorIndexOfType)
          val _tmpThreadId: Long
          _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId)
          val _tmpRefId: Long
          _tmpRefId = cursor.getLong(_cursorIndexOfRefId)
          val _tmpMessageId: Long
          _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId)
          val _tmpStatus: Int
          _tmpStatus = cursor.getInt(_cursorIndexOfStatus)
          val _tmpCreatedTime: Long
          _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime)
          val _tmpContent: String?
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent)
          }
          val _tmpRichFormat: String?
          if (cursor.isNull(_cursorIndexOfRichFormat)) {
            _tmpRichFormat = null
          } else {
            _tmpRichFormat = cursor.getString(_cursorIndexOfRichFormat)
          }
          val _tmpRichFormat_1: RichFormat?
          _tmpRichFormat_1 = Converters.convertJsonToRichFormat(_tmpRichFormat)
          val _tmpAuthor: String?
          if (cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = cursor.getString(_cursorIndexOfAuthor)
          }
          val _tmpAuthor_1: User?
          _tmpAuthor_1 = UserConverters.fromJson(_tmpAuthor)
          val _tmpMedia: String?
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia)
          }
          val _tmpMedia_1: Media?
          _tmpMedia_1 = Converters.convertJsonToMedia(_tmpMedia)
          val _tmpRole: String?
          if (cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null
          } else {
            _tmpRole = cursor.getString(_cursorIndexOfRole)
          }
          val _tmpRole_1: Role?
          _tmpRole_1 = Converters.convertJsonToRole(_tmpRole)
          val _tmpAsSummary: Boolean
          val _tmp: Int
          _tmp = cursor.getInt(_cursorIndexOfAsSummary)
          _tmpAsSummary = _tmp != 0
          val _tmpLocalMedia: String?
          if (cursor.isNull(_cursorIndexOfLocalMedia)) {
            _tmpLocalMedia = null
          } else {
            _tmpLocalMedia = cursor.getString(_cursorIndexOfLocalMedia)
          }
          val _tmpLocalMedia_1: LocalMedia?
          _tmpLocalMedia_1 = Converters.convertJsonToLocalMedia(_tmpLocalMedia)
          val _tmpUserList: String?
          if (cursor.isNull(_cursorIndexOfUserList)) {
            _tmpUserList = null
          } else {
            _tmpUserList = cursor.getString(_cursorIndexOfUserList)
          }
          val _tmpUserList_1: List<User>?
          _tmpUserList_1 = Converters.convertJsonToUserList(_tmpUserList)
          val _tmpReplyId: Long?
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpReplyId = null
          } else {
            _tmpReplyId = cursor.getLong(_cursorIndexOfReplyId)
          }
          val _tmpRef: String?
          if (cursor.isNull(_cursorIndexOfRef)) {
            _tmpRef = null
          } else {
            _tmpRef = cursor.getString(_cursorIndexOfRef)
          }
          val _tmpRef_1: RtmMessage.Ref?
          _tmpRef_1 = Converters.convertJsonToMessageRef(_tmpRef)
          val _tmpExtension: String?
          if (cursor.isNull(_cursorIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = cursor.getString(_cursorIndexOfExtension)
          }
          val _tmpExtension_1: RtmMessage.Extensions?
          _tmpExtension_1 = Converters.convertJsonToMessageExtension(_tmpExtension)
          val _tmpSeqId: Long
          _tmpSeqId = cursor.getLong(_cursorIndexOfSeqId)
          val _tmpDice: String?
          if (cursor.isNull(_cursorIndexOfDice)) {
            _tmpDice = null
          } else {
            _tmpDice = cursor.getString(_cursorIndexOfDice)
          }
          val _tmpDice_1: Dice?
          _tmpDice_1 = Converters.convertJsonToDice(_tmpDice)
          val _tmpDiceSideId: Int?
          if (cursor.isNull(_cursorIndexOfDiceSideId)) {
            _tmpDiceSideId = null
          } else {
            _tmpDiceSideId = cursor.getInt(_cursorIndexOfDiceSideId)
          }
          val _tmpBubbleColor: String?
          if (cursor.isNull(_cursorIndexOfBubbleColor)) {
            _tmpBubbleColor = null
          } else {
            _tmpBubbleColor = cursor.getString(_cursorIndexOfBubbleColor)
          }
          val _tmpSticker: String?
          if (cursor.isNull(_cursorIndexOfSticker)) {
            _tmpSticker = null
          } else {
            _tmpSticker = cursor.getString(_cursorIndexOfSticker)
          }
          val _tmpSticker_1: Sticker?
          _tmpSticker_1 = Converters.convertJsonToSticker(_tmpSticker)
          val _tmpChatAnnouncement: String?
          if (cursor.isNull(_cursorIndexOfChatAnnouncement)) {
            _tmpChatAnnouncement = null
          } else {
            _tmpChatAnnouncement = cursor.getString(_cursorIndexOfChatAnnouncement)
          }
          val _tmpChatAnnouncement_1: Blog?
          _tmpChatAnnouncement_1 = Converters.convertJsonToBlog(_tmpChatAnnouncement)
          val _tmpPoll: String?
          if (cursor.isNull(_cursorIndexOfPoll)) {
            _tmpPoll = null
          } else {
            _tmpPoll = cursor.getString(_cursorIndexOfPoll)
          }
          val _tmpPoll_1: Poll?
          _tmpPoll_1 = Converters.convertJsonToPoll(_tmpPoll)
          val _tmpNft: String?
          if (cursor.isNull(_cursorIndexOfNft)) {
            _tmpNft = null
          } else {
            _tmpNft = cursor.getString(_cursorIndexOfNft)
          }
          val _tmpNft_1: NFT?
          _tmpNft_1 = NftConverters.fromNFTJson(_tmpNft)
          val _tmpMerch: String?
          if (cursor.isNull(_cursorIndexOfMerch)) {
            _tmpMerch = null
          } else {
            _tmpMerch = cursor.getString(_cursorIndexOfMerch)
          }
          val _tmpMerch_1: Merch?
          _tmpMerch_1 = NftConverters.fromJson(_tmpMerch)
          val _tmpUserTreasureList: String?
          if (cursor.isNull(_cursorIndexOfUserTreasureList)) {
            _tmpUserTreasureList = null
          } else {
            _tmpUserTreasureList = cursor.getString(_cursorIndexOfUserTreasureList)
          }
          val _tmpUserTreasureList_1: List<UserCollection>?
          _tmpUserTreasureList_1 =
              ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
          val _tmpUserTreasureOwner: String?
          if (cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
            _tmpUserTreasureOwner = null
          } else {
            _tmpUserTreasureOwner = cursor.getString(_cursorIndexOfUserTreasureOwner)
          }
          val _tmpUserTreasureOwner_1: User?
          _tmpUserTreasureOwner_1 = UserConverters.fromJson(_tmpUserTreasureOwner)
          val _tmpBubbleMedia: String?
          if (cursor.isNull(_cursorIndexOfBubbleMedia)) {
            _tmpBubbleMedia = null
          } else {
            _tmpBubbleMedia = cursor.getString(_cursorIndexOfBubbleMedia)
          }
          val _tmpBubbleMedia_1: Media?
          _tmpBubbleMedia_1 = Converters.convertJsonToMedia(_tmpBubbleMedia)
          val _tmpBubbleTextColor: String?
          if (cursor.isNull(_cursorIndexOfBubbleTextColor)) {
            _tmpBubbleTextColor = null
          } else {
            _tmpBubbleTextColor = cursor.getString(_cursorIndexOfBubbleTextColor)
          }
          val _tmpBubbleNftId: Long?
          if (cursor.isNull(_cursorIndexOfBubbleNftId)) {
            _tmpBubbleNftId = null
          } else {
            _tmpBubbleNftId = cursor.getLong(_cursorIndexOfBubbleNftId)
          }
          _item_1 =
              Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat_1,_tmpAuthor_1,_tmpMedia_1,_tmpRole_1,_tmpAsSummary,_tmpLocalMedia_1,_tmpUserList_1,_tmpReplyId,_tmpRef_1,_tmpExtension_1,_tmpSeqId,_tmpDice_1,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker_1,_tmpChatAnnouncement_1,_tmpPoll_1,_tmpNft_1,_tmpMerch_1,_tmpUserTreasureList_1,_tmpUserTreasureOwner_1,_tmpBubbleMedia_1,_tmpBubbleTextColor,_tmpBubbleNftId)
          // The reply for this row is found by reading reply_id again from the cursor.
          val _item_2: ReplyMessage?
          val _tmpKey_2: Long?
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfReplyId)
          }
          // A reply_id whose reply row was not found yields null from get, the same as having no
          // reply.
          if (_tmpKey_2 != null) {
            _item_2 = __mapReplyMessageAsComMercuryDbReplyMessage.get(_tmpKey_2)
          } else {
            _item_2 = null
          }
          // Holds the reaction list collected for this row's message_id.
          val _item_3: MutableList<Reaction>?
          val _tmpKey_3: Long
          _tmpKey_3 = cursor.getLong(_cursorIndexOfMessageId)
          _item_3 = __mapReactionAsJavaUtilListComMercuryDbReaction.get(_tmpKey_3)
          // The !! cannot fail for a row read in the first pass, since every message_id got a list
          // there.
          val _item: MessageEntry = MessageEntry(_item_1,_item_2,_item_3!!)
          _result.add(_item)
        }
        // One entry per page row, in newest-first order.
        return _result
      }
    }
  }

  /**
   * Returns a DataSource.Factory over the same newest-first query as getMessageListNew, for
   * callers that use the older paging API. Each created source builds MessageEntry pages with
   * replies and reactions.
   */
  override fun getMessageListOld(ownerId: Long, threadId: Long): DataSource.Factory<Int, MessageEntry> {
    // Same SQL and ordering as the PagingSource variant, so both page the thread identically.
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC"
    // Bound once and shared by every data source the factory creates.
    val statement = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex = 1
    statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    statement.bindLong(_argIndex, threadId)
    // The paging library calls create() again after each invalidation, and every call gets a new
    // data source over the shared statement.
    return object : DataSource.Factory<Int, MessageEntry>() {
      // The first true runs each page load inside a transaction, and the second registers the
      // table observer at creation. A change to reply_message, reaction or message invalidates the
      // source.
      override fun create(): LimitOffsetDataSource<MessageEntry> = object : LimitOffsetDataSource<MessageEntry>(__db, statement, true, true, "reply_message","reaction","message") {
        // Called with the cursor for one page, already limited and offset by
        // LimitOffsetDataSource.
        override fun convertRows(cursor: Cursor): List<MessageEntry> {
          val _cursorIndexOfRowId = getColumnIndexOrThrow(cursor, "row_id")
          val _cursorIndexOfOwnerId = getColumnIndexOrThrow(cursor, "owner_id")
          val _cursorIndexOfUid = getColumnIndexOrThrow(cursor, "uid")
          val _cursorIndexOfType = getColumnIndexOrThrow(cursor, "type")
          val _cursorIndexOfThreadId = getColumnIndexOrThrow(cursor, "thread_id")
          val _cursorIndexOfRefId = getColumnIndexOrThrow(cursor, "ref_id")
          val _cursorIndexOfMessageId = getColumnIndexOrThrow(cursor, "message_id")
          val _cursorIndexOfStatus = getColumnIndexOrThrow(cursor, "status")
          val _cursorIndexOfCreatedTime = getColumnIndexOrThrow(cursor, "created_time")
          val _cursorIndexOfContent = getColumnIndexOrThrow(cursor, "content")
          val _cursorIndexOfRichFormat = getColumnIndexOrThrow(cursor, "richFormat")
          val _cursorIndexOfAuthor = getColumnIndexOrThrow(cursor, "author")
          val _cursorIndexOfMedia = getColumnIndexOrThrow(cursor, "media")
          val _cursorIndexOfRole = getColumnIndexOrThrow(cursor, "role")
          val _cursorIndexOfAsSummary = getColumnIndexOrThrow(cursor, "as_summary")
          val _cursorIndexOfLocalMedia = getColumnIndexOrThrow(cursor, "local_media")
          val _cursorIndexOfUserList = getColumnIndexOrThrow(cursor, "user_list")
          val _cursorIndexOfReplyId = getColumnIndexOrThrow(cursor, "reply_id")
          val _cursorIndexOfRef = getColumnIndexOrThrow(cursor, "ref")
          val _cursorIndexOfExtension = getColumnIndexOrThrow(cursor, "extension")
          val _cursorIndexOfSeqId = getColumnIndexOrThrow(cursor, "seq_id")
          val _cursorIndexOfDice = getColumnIndexOrThrow(cursor, "dice")
          val _cursorIndexOfDiceSideId = getColumnIndexOrThrow(cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor = getColumnIndexOrThrow(cursor, "bubble_color")
          val _cursorIndexOfSticker = getColumnIndexOrThrow(cursor, "sticker")
          val _cursorIndexOfChatAnnouncement = getColumnIndexOrThrow(cursor, "chatAnnouncement")
          val _cursorIndexOfPoll = getColumnIndexOrThrow(cursor, "poll")
          val _cursorIndexOfNft = getColumnIndexOrThrow(cursor, "nft")
          val _cursorIndexOfMerch = getColumnIndexOrThrow(cursor, "merch")
          val _cursorIndexOfUserTreasureList = getColumnIndexOrThrow(cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner = getColumnIndexOrThrow(cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia = getColumnIndexOrThrow(cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor = getColumnIndexOrThrow(cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId = getColumnIndexOrThrow(cursor, "bubbleNftId")
          // reply_id to ReplyMessage. Null placeholders are replaced by the reply fetch.
          val _collectionReplyMessage: LongSparseArray<ReplyMessage?> = LongSparseArray<ReplyMessage?>()
          // message_id to reaction list, filled by the reaction fetch.
          val _collectionReaction: LongSparseArray<ArrayList<Reaction>> = LongSparseArray<ArrayList<Reaction>>()
          // First pass: collect the keys of the reply and reaction relations.
          while(cursor.moveToNext()) {
            // A NULL reply_id adds no reply key for that row.
            val _tmpKey: Long?
            if (cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpKey = null
            } else {
              _tmpKey = cursor.getLong(_cursorIndexOfReplyId)
            }
            if (_tmpKey != null) {
              _collectionReplyMessage.put(_tmpKey, null)
            }
            val _tmpKey_1: Long
            _tmpKey_1 = cursor.getLong(_cursorIndexOfMessageId)
            if (!_collectionReaction.containsKey(_tmpKey_1)) {
              _collectionReaction.put(_tmpKey_1, ArrayList<Reaction>())
            }
          }
          // Rewinds to before the first row so the building loop can walk the page again.
          cursor.moveToPosition(-1)
          // Replies are fetched for the page's collected reply ids. Ids with no stored row keep
          // null.
          fetchReplyMessageRelationship(_collectionReplyMessage)
          // Reactions are appended to the lists created in the first pass.
          fetchReactionRelationship(_collectionReaction)
          // Pre-sized to the page's row count.
          val _result: ArrayList<MessageEntry> = ArrayList<MessageEntry>(cursor.getCount())
          // Builds one entry per row, keeping the page's newest-first order.
          while (cursor.moveToNext()) {
            val _item: MessageEntry
            val _tmpRowId: Long
            _tmpRowId = cursor.getLong(_cursorIndexOfRowId)
            val _tmpOwnerId: Long
            _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId)
            val _tmpUid: Long
            _tmpUid = cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = cursor.getInt(_cursorIndexOfType)
            val _tmpThreadId: Long
            _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId)
            val _tmpRefId: Long
            _tmpRefId = cursor.getLong(_cursorIndexOfRefId)
            val _tmpMessageId: Long
            _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId)
            val _tmpStatus: Int
            _tmpStatus = cursor.getInt(_cursorIndexOfStatus)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRichFormat: RichFormat?
            val __tmp: String?
            if (cursor.isNull(_cursorIndexOfRichFormat)) {
              __tmp = null
            } else {
              __tmp = cursor.getString(_cursorIndexOfRichFormat)
            }
            _tmpRichFormat = Converters.convertJsonToRichFormat(__tmp)
            val _tmpAuthor: User?
            val json: String?
            if (cursor.isNull(_cursorIndexOfAuthor)) {
              json = null
            } else {
              json = cursor.getString(_cursorIndexOfAuthor)
            }
            _tmpAuthor = UserConverters.fromJson(json)
            val _tmpMedia: Media?
            val __tmp_1: String?
            if (cursor.isNull(_cursorIndexOfMedia)) {
              __tmp_1 = null
            } else {
              __tmp_1 = cursor.getString(_cursorIndexOfMedia)
            }
            _tmpMedia = Converters.convertJsonToMedia(__tmp_1)
            val _tmpRole: Role?
            val __tmp_2: String?
            if (cursor.isNull(_cursorIndexOfRole)) {
              __tmp_2 = null
            } else {
              __tmp_2 = cursor.getString(_cursorIndexOfRole)
            }
            _tmpRole = Converters.convertJsonToRole(__tmp_2)
            val _tmpAsSummary: Boolean
            val _tmp: Int
            _tmp = cursor.getInt(_cursorIndexOfAsSummary)
            _tmpAsSummary = _tmp != 0
            val _tmpLocalMedia: LocalMedia?
            val __tmp_3: String?
            if (cursor.isNull(_cursorIndexOfLocalMedia)) {
              __tmp_3 = null
            } else {
              __tmp_3 = cursor.getString(_cursorIndexOfLocalMedia)
            }
            _tmpLocalMedia = Converters.convertJsonToLocalMedia(__tmp_3)
            val _tmpUserList: List<User>?
            val __tmp_4: String?
            if (cursor.isNull(_cursorIndexOfUserList)) {
              __tmp_4 = null
            } else {
              __tmp_4 = cursor.getString(_cursorIndexOfUserList)
            }
            _tmpUserList = Converters.convertJsonToUserList(__tmp_4)
            val _tmpReplyId: Long?
            if (cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            val __tmp_5: String?
            if (cursor.isNull(_cursorIndexOfRef)) {
              __tmp_5 = null
            } else {
              __tmp_5 = cursor.getString(_cursorIndexOfRef)
            }
            _tmpRef = Converters.convertJsonToMessageRef(__tmp_5)
            val _tmpExtension: RtmMessage.Extensions?
            val __tmp_6: String?
            if (cursor.isNull(_cursorIndexOfExtension)) {
              __tmp_6 = null
            } else {
              __tmp_6 = cursor.getString(_cursorIndexOfExtension)
            }
            _tmpExtension = Converters.convertJsonToMessageExtension(__tmp_6)
            val _tmpSeqId: Long
            _tmpSeqId = cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            val __tmp_7: String?
            if (cursor.isNull(_cursorIndexOfDice)) {
              __tmp_7 = null
            } else {
              __tmp_7 = cursor.getString(_cursorIndexOfDice)
            }
            _tmpDice = Converters.convertJsonToDice(__tmp_7)
            val _tmpDiceSideId: Int?
            if (cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpBubbleColor: String?
            if (cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpSticker: Sticker?
            val __tmp_8: String?
            if (cursor.isNull(_cursorIndexOfSticker)) {
              __tmp_8 = null
            } else {
              __tmp_8 = cursor.getString(_cursorIndexOfSticker)
            }
            _tmpSticker = Converters.convertJsonToSticker(__tmp_8)
            val _tmpChatAnnouncement: Blog?
            val __tmp_9: String?
            if (cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              __tmp_9 = null
            } else {
              __tmp_9 = cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            _tmpChatAnnouncement = Converters.convertJsonToBlog(__tmp_9)
            val _tmpPoll: Poll?
            val __tmp_10: String?
            if (cursor.isNull(_cursorIndexOfPoll)) {
              __tmp_10 = null
            } else {
              __tmp_10 = cursor.getString(_cursorIndexOfPoll)
            }
            _tmpPoll = Converters.convertJsonToPoll(__tmp_10)
            val _tmpNft: NFT?
            val __tmp_11: String?
            if (cursor.isNull(_cursorIndexOfNft)) {
              __tmp_11 = null
            } else {
              __tmp_11 = cursor.getString(_cursorIndexOfNft)
            }
            _tmpNft = NftConverters.fromNFTJson(__tmp_11)
            val _tmpMerch: Merch?
            val __tmp_12: String?
            if (cursor.isNull(_cursorIndexOfMerch)) {
              __tmp_12 = null
            } else {
              __tmp_12 = cursor.getString(_cursorIndexOfMerch)
            }
            _tmpMerch = NftConverters.fromJson(__tmp_12)
            val _tmpUserTreasureList: List<UserCollection>?
            val __tmp_13: String?
            if (cursor.isNull(_cursorIndexOfUserTreasureList)) {
              __tmp_13 = null
            } else {
              __tmp_13 = cursor.getString(_cursorIndexOfUserTreasureList)
            }
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(__tmp_13)
            val _tmpUserTreasureOwner: User?
            val json_1: String?
            if (cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              json_1 = null
            } else {
              json_1 = cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            _tmpUserTreasureOwner = UserConverters.fromJson(json_1)
            val _tmpBubbleMedia: Media?
            val __tmp_14: String?
            if (cursor.isNull(_cursorIndexOfBubbleMedia)) {
              __tmp_14 = null
            } else {
              __tmp_14 = cursor.getString(_cursorIndexOfBubbleMedia)
            }
            _tmpBubbleMedia = Converters.convertJsonToMedia(__tmp_14)
            val _tmpBubbleTextColor: String?
            if (cursor.isNull(_cursorIndexOfBubbleTextColor)) {
              _tmpBubbleTextColor = null
            } else {
              _tmpBubbleTextColor = cursor.getString(_cursorIndexOfBubbleTextColor)
            }
            val _tmpBubbleNftId: Long?
            if (cursor.isNull(_cursorIndexOfBubbleNftId)) {
              _tmpBubbleNftId = null
            } else {
              _tmpBubbleNftId = cursor.getLong(_cursorIndexOfBubbleNftId)
            }
            // A plain Message with decoded fields. The relations are attached separately in the
            // MessageEntry below.
            val _tmpMessage: Message
            _tmpMessage = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
            val _tmpReplyMessageRelationCollectionKey: Long?
            if (cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyMessageRelationCollectionKey = null
            } else {
              _tmpReplyMessageRelationCollectionKey = cursor.getLong(_cursorIndexOfReplyId)
            }
            // Null when the row has no reply_id or its reply row was not found.
            val _tmpReplyMessageRelation: ReplyMessage?
            if (_tmpReplyMessageRelationCollectionKey != null) {
              _tmpReplyMessageRelation = _collectionReplyMessage.get(_tmpReplyMessageRelationCollectionKey)
            } else {
              _tmpReplyMessageRelation = null
            }
            // The reaction key is this row's message_id, the same value used in the first pass.
            val _tmpReactionCollectionKey: Long
            _tmpReactionCollectionKey = cursor.getLong(_cursorIndexOfMessageId)
            val _tmpReactionCollection: ArrayList<Reaction>? = _collectionReaction.get(_tmpReactionCollectionKey)
            // The first pass guarantees a list for every message_id on the page, so the !! holds
            // for these rows.
            _item = MessageEntry(_tmpMessage,_tmpReplyMessageRelation,_tmpReactionCollection!!)
            _result.add(_item)
          }
          // The list goes back to LimitOffsetDataSource, which hands it to the paging library as
          // one page.
          return _result
        }
      }
    }
  }

  /**
   * Returns every row of this owner with status 4, across all threads. The query has no ORDER BY,
   * so the list follows whatever order SQLite returns, and an owner with no such rows gets an
   * empty list.
   */
  public override fun getPendingMessageList(owner_id: Long): List<Message> {
    // Filters on the exact status value 4. Rows with any other status are excluded.
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND status = 4"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, owner_id)
    // Rejects calls from a suspending Room transaction before the transaction below begins.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction even though no related rows are fetched. It is marked
    // successful once all rows are built.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
        val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
        val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
        val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
        val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
        val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
        val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
        val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
        val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
        val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
        val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
        val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
        val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
        val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
        val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
        val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
        val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
        val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
        val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
        val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
        val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
        val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
        val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
        val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
        val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
        val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
        // Sized from the cursor's row count so the list does not grow while rows are appended.
        val _result: MutableList<Message> = ArrayList<Message>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: Message
          val _tmpRowId: Long
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpUid: Long
          _tmpUid = _cursor.getLong(_cursorIndexOfUid)
          val _tmpType: Int
          // Type and status pass through an intermediate Int before being assigned. The stored
          // integer is used as is.
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfType)
          _tmpType = _tmp
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
          val _tmpRefId: Long
          _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
          val _tmpMessageId: Long
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
          val _tmpStatus: Int
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfStatus)
          _tmpStatus = _tmp_1
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
          val _tmpContent: String?
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent)
          }
          val _tmpRichFormat: RichFormat?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfRichFormat)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfRichFormat)
          }
          _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp_2)
          val _tmpAuthor: User?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfAuthor)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAuthor)
          }
          _tmpAuthor = UserConverters.fromJson(_tmp_3)
          val _tmpMedia: Media?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfMedia)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfMedia)
          }
          _tmpMedia = Converters.convertJsonToMedia(_tmp_4)
          val _tmpRole: Role?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfRole)
          }
          _tmpRole = Converters.convertJsonToRole(_tmp_5)
          val _tmpAsSummary: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfAsSummary)
          _tmpAsSummary = _tmp_6 != 0
          val _tmpLocalMedia: LocalMedia?
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLocalMedia)
          }
          _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_7)
          val _tmpUserList: List<User>?
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfUserList)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfUserList)
          }
          _tmpUserList = Converters.convertJsonToUserList(_tmp_8)
          val _tmpReplyId: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpReplyId = null
          } else {
            _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
          }
          val _tmpRef: RtmMessage.Ref?
          val _tmp_9: String?
          if (_cursor.isNull(_cursorIndexOfRef)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfRef)
          }
          _tmpRef = Converters.convertJsonToMessageRef(_tmp_9)
          val _tmpExtension: RtmMessage.Extensions?
          val _tmp_10: String?
          if (_cursor.isNull(_cursorIndexOfExtension)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfExtension)
          }
          _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_10)
          val _tmpSeqId: Long
          _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
          val _tmpDice: Dice?
          val _tmp_11: String?
          if (_cursor.isNull(_cursorIndexOfDice)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfDice)
          }
          _tmpDice = Converters.convertJsonToDice(_tmp_11)
          val _tmpDiceSideId: Int?
          if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
            _tmpDiceSideId = null
          } else {
            _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
          }
          val _tmpBubbleColor: String?
          if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
            _tmpBubbleColor = null
          } else {
            _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
          }
          val _tmpSticker: Sticker?
          val _tmp_12: String?
          if (_cursor.isNull(_cursorIndexOfSticker)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfSticker)
          }
          _tmpSticker = Converters.convertJsonToSticker(_tmp_12)
          val _tmpChatAnnouncement: Blog?
          val _tmp_13: String?
          if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfChatAnnouncement)
          }
          _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_13)
          val _tmpPoll: Poll?
          val _tmp_14: String?
          if (_cursor.isNull(_cursorIndexOfPoll)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfPoll)
          }
          _tmpPoll = Converters.convertJsonToPoll(_tmp_14)
          val _tmpNft: NFT?
          val _tmp_15: String?
          if (_cursor.isNull(_cursorIndexOfNft)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfNft)
          }
          _tmpNft = NftConverters.fromNFTJson(_tmp_15)
          val _tmpMerch: Merch?
          val _tmp_16: String?
          if (_cursor.isNull(_cursorIndexOfMerch)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfMerch)
          }
          _tmpMerch = NftConverters.fromJson(_tmp_16)
          val _tmpUserTreasureList: List<UserCollection>?
          val _tmp_17: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfUserTreasureList)
          }
          _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_17)
          val _tmpUserTreasureOwner: User?
          val _tmp_18: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
          }
          _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_18)
          val _tmpBubbleMedia: Media?
          val _tmp_19: String?
          if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfBubbleMedia)
          }
          _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_19)
          val _tmpBubbleTextColor: String?
          if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
            _tmpBubbleTextColor = null
          } else {
            _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
          }
          val _tmpBubbleNftId: Long?
          if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
            _tmpBubbleNftId = null
          } else {
            _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
          }
          // Same 34-argument order as every other Message reader here.
          _item = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          _result.add(_item)
        }
        // Set only after every row converted successfully. A converter exception skips it and ends
        // the read transaction without marking it successful.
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
   * Returns LiveData for the reply_message row with this message_id, or null. It refreshes
   * whenever reply_message changes.
   */
  public override fun getReplyMessageById(id: Long): LiveData<ReplyMessage?> {
    // Queries reply_message, not message. The result is a ReplyMessage with no relations.
    val _sql: String = "SELECT * FROM reply_message WHERE message_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Watches only reply_message, so edits to the message table do not re-run this query.
    return __db.invalidationTracker.createLiveData(arrayOf("reply_message"), false, object : Callable<ReplyMessage?> {
      // Returns the bound query to the pool once the callable is collected. Each refresh reuses it
      // until then, so it cannot be released inside call().
      @Suppress("DEPRECATION")
      protected fun finalize() {
        _statement.release()
      }

      // Runs on each refresh. It maps at most the first row and closes its cursor every time.
      public override fun call(): ReplyMessage? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          // Null when no reply row has this message_id.
          val _result: ReplyMessage?
          if (_cursor.moveToFirst()) {
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
            val _tmpThreadId: Long
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRichFormat: String?
            if (_cursor.isNull(_cursorIndexOfRichFormat)) {
              _tmpRichFormat = null
            } else {
              _tmpRichFormat = _cursor.getString(_cursorIndexOfRichFormat)
            }
            val _tmpConverted: RichFormat? = Converters.convertJsonToRichFormat(_tmpRichFormat)
            val _tmpAuthor: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
            }
            val _tmpConverted_1: User? = UserConverters.fromJson(_tmpAuthor)
            val _tmpMedia: String?
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmpMedia = null
            } else {
              _tmpMedia = _cursor.getString(_cursorIndexOfMedia)
            }
            val _tmpConverted_2: Media? = Converters.convertJsonToMedia(_tmpMedia)
            val _tmpRole: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole)
            }
            val _tmpConverted_3: Role? = Converters.convertJsonToRole(_tmpRole)
            val _tmpSticker: String?
            if (_cursor.isNull(_cursorIndexOfSticker)) {
              _tmpSticker = null
            } else {
              _tmpSticker = _cursor.getString(_cursorIndexOfSticker)
            }
            val _tmpConverted_4: Sticker? = Converters.convertJsonToSticker(_tmpSticker)
            val _tmpExtension: String?
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension)
            }
            val _tmpConverted_5: RtmMessage.Extensions? = Converters.convertJsonToMessageExtension(_tmpExtension)
            val _tmpBubbleColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpChatAnnouncement: String?
            if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              _tmpChatAnnouncement = null
            } else {
              _tmpChatAnnouncement = _cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            val _tmpConverted_6: Blog? = Converters.convertJsonToBlog(_tmpChatAnnouncement)
            val _tmpDice: String?
            if (_cursor.isNull(_cursorIndexOfDice)) {
              _tmpDice = null
            } else {
              _tmpDice = _cursor.getString(_cursorIndexOfDice)
            }
            val _tmpConverted_7: Dice? = Converters.convertJsonToDice(_tmpDice)
            // dice_side_id stays null for a NULL column instead of becoming 0.
            val _tmpDiceSideId: Int?
            if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpPoll: String?
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpPoll = null
            } else {
              _tmpPoll = _cursor.getString(_cursorIndexOfPoll)
            }
            val _tmpConverted_8: Poll? = Converters.convertJsonToPoll(_tmpPoll)
            val _tmpNft: String?
            if (_cursor.isNull(_cursorIndexOfNft)) {
              _tmpNft = null
            } else {
              _tmpNft = _cursor.getString(_cursorIndexOfNft)
            }
            val _tmpConverted_9: NFT? = NftConverters.fromNFTJson(_tmpNft)
            val _tmpMerch: String?
            if (_cursor.isNull(_cursorIndexOfMerch)) {
              _tmpMerch = null
            } else {
              _tmpMerch = _cursor.getString(_cursorIndexOfMerch)
            }
            val _tmpConverted_10: Merch? = NftConverters.fromJson(_tmpMerch)
            val _tmpUserTreasureList: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
              _tmpUserTreasureList = null
            } else {
              _tmpUserTreasureList = _cursor.getString(_cursorIndexOfUserTreasureList)
            }
            val _tmpConverted_11: List<UserCollection>? = ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
            val _tmpUserTreasureOwner: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              _tmpUserTreasureOwner = null
            } else {
              _tmpUserTreasureOwner = _cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            val _tmpConverted_12: User? = UserConverters.fromJson(_tmpUserTreasureOwner)
            val _tmpBubbleMedia: String?
            if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
              _tmpBubbleMedia = null
            } else {
              _tmpBubbleMedia = _cursor.getString(_cursorIndexOfBubbleMedia)
            }
            val _tmpConverted_13: Media? = Converters.convertJsonToMedia(_tmpBubbleMedia)
            val _tmpBubbleTextColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
              _tmpBubbleTextColor = null
            } else {
              _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
            }
            val _tmpBubbleNftId: Long?
            if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
              _tmpBubbleNftId = null
            } else {
              _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
            }
            // The arguments follow ReplyMessage's constructor order, the same order
            // fetchReplyMessageRelationship uses.
            _result = ReplyMessage(_tmpMessageId,_tmpThreadId,_tmpUid,_tmpType,_tmpCreatedTime,_tmpContent,_tmpConverted,_tmpConverted_1,_tmpConverted_2,_tmpConverted_3,_tmpConverted_4,_tmpConverted_5,_tmpBubbleColor,_tmpConverted_6,_tmpConverted_7,_tmpDiceSideId,_tmpConverted_8,_tmpConverted_9,_tmpConverted_10,_tmpConverted_11,_tmpConverted_12,_tmpConverted_13,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Inserts all messages in one transaction and returns the row ids the adapter reports, one per
   * input and in input order. If any insert throws, the transaction is not marked successful and
   * none of the list is kept. An empty list inserts nothing.
   */
  public override fun insert(messages: List<Message>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter binds and executes each message in turn on the open transaction.
      val _result: List<Long> = __insertionAdapterOfMessage.insertAndReturnIdsList(messages)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts one message in its own transaction and returns the row id the adapter reports for it.
   */
  public override fun insertMessage(message: Message): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Conflict handling and the meaning of the returned id on a conflict come from
      // MessageInsertAdapter.
      val _result: Long = __insertionAdapterOfMessage.insertAndReturnId(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts all replies in one transaction, so they are stored together or not at all.
   */
  public override fun insertReplies(replies: List<ReplyMessage>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The bulk insert returns nothing here, so callers get no row ids for replies.
      __insertionAdapterOfReplyMessage.insert(replies)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts a single reply in its own transaction.
   */
  public override fun insertReply(reply: ReplyMessage) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If the adapter throws, endTransaction rolls the insert back.
      __insertionAdapterOfReplyMessage.insert(reply)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Sets the type of the row with this row_id to the fixed value 5 and leaves the content columns
   * as they are. An unknown row_id changes nothing.
   */
  public override fun recallMessage(id: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRecallMessage.acquire()
    // The only placeholder is the row_id filter, since the type value is part of the SQL text.
    _stmt.bindLong(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfRecallMessage.release(_stmt)
    }
  }

  /**
   * Updates message_id and created_time on the rows selected by seq_id, in one transaction. The
   * three arguments fill the statement's three placeholders, and the statement has no owner
   * filter.
   */
  public override fun setMessageId(oldId: Long, newId: Long, seqId: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetMessageId.acquire()
    _stmt.bindLong(1, newId)
    _stmt.bindLong(2, seqId)
    _stmt.bindLong(3, oldId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetMessageId.release(_stmt)
    }
  }

  /**
   * Deletes this owner's rows in the thread whose seq_id appears in seqIds. The SQL is built per
   * call because the placeholder count depends on the list size. For example, [11, 12] binds owner
   * to 1, thread to 2, 11 to 3 and 12 to 4. An empty list leaves IN (), which SQLite evaluates as
   * false, so nothing is deleted.
   */
  public override fun uniqueMessageBySeqIds(ownerId: Long, threadId: Long, seqIds: List<Long>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND seq_id IN (")
    // one placeholder per seq id
    appendPlaceholders(_stringBuilder, seqIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    // Compiled fresh on every call rather than taken from a SharedSQLiteStatement, because the SQL
    // text varies with the list length.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    // Owner and thread always take the first two slots, so the seq ids begin at index 3.
    _stmt.bindLong(1, ownerId)
    _stmt.bindLong(2, threadId)
    var _argIndex: Int = 3
    for (_item: Long in seqIds) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The delete commits only if executeUpdateDelete returns normally.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Converts the poll to JSON and stores it on every message row with this message_id, for any
   * owner. A null poll, or one the converter maps to null, writes SQL NULL.
   */
  public override fun updateLocalMessagePoll(id: Long, poll: Poll?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessagePoll.acquire()
    // Conversion happens before the transaction starts, so a converter failure leaves the acquired
    // statement unreleased and no transaction open.
    val _tmpPoll: String? = Converters.convertPollToJson(poll)
    if (_tmpPoll == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, _tmpPoll)
    }
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessagePoll.release(_stmt)
    }
  }

  /**
   * Sets status on the rows whose seq_id equals id. The id argument is matched against seq_id, not
   * row_id or message_id.
   */
  public override fun updateLocalMessageStatus(id: Long, status: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessageStatus.acquire()
    // The Int status is widened to Long for binding.
    _stmt.bindLong(1, status.toLong())
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessageStatus.release(_stmt)
    }
  }

  /**
   * Writes status and media JSON together for the rows with seq_id equal to id. A null media, or
   * one the converter maps to null, stores NULL.
   */
  public override fun updateLocalMessageStatusAndMedia(id: Long, status: Int, media: Media?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessageStatusAndMedia.acquire()
    _stmt.bindLong(1, status.toLong())
    // Converted before the transaction begins. A null result is bound with bindNull, because
    // bindString does not take null.
    val _tmpMedia: String? = Converters.convertMediaToJson(media)
    if (_tmpMedia == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, _tmpMedia)
    }
    _stmt.bindLong(3, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessageStatusAndMedia.release(_stmt)
    }
  }

  /**
   * Writes status, dice_side_id and the extension JSON in one statement for the rows with seq_id
   * equal to id. A null extension stores NULL in that column.
   */
  public override fun updateLocalMessageStatusWithError(id: Long, status: Int, error: Int, extension: RtmMessage.Extensions?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessageStatusWithError.acquire()
    _stmt.bindLong(1, status.toLong())
    _stmt.bindLong(2, error.toLong())
    // The extension is converted once and bound as text, or as NULL when the converter yields
    // null.
    val _tmpExtension: String? = Converters.convertMessageExtensionToJson(extension)
    if (_tmpExtension == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, _tmpExtension)
    }
    _stmt.bindLong(4, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessageStatusWithError.release(_stmt)
    }
  }

  /**
   * Sets reply_message.type to reply on the rows whose message_id equals threadOriginator, inside
   * one transaction.
   */
  public override fun updateReplyType(threadOriginator: Long, reply: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, reply.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadOriginator)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateReplyType.release(_stmt)
    }
  }

  /**
   * Stores the poll JSON on the reply_message rows whose message_id equals threadOriginator. A
   * null poll writes NULL.
   */
  public override fun updateLocalReplyMessagePoll(threadOriginator: Long, poll: Poll?): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalReplyMessagePoll.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertPollToJson(poll)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadOriginator)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalReplyMessagePoll.release(_stmt)
    }
  }

  /**
   * Sets status on every message row with this message_id. Unlike updateLocalMessageStatus, the id
   * is matched against message_id.
   */
  public override fun updateRemoteMessageStatus(id: Long, remoteStatus: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRemoteMessageStatus.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, remoteStatus.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateRemoteMessageStatus.release(_stmt)
    }
  }

  /**
   * Sets type on the row with this row_id. It uses the same filter as recallMessage but takes the
   * type from the caller.
   */
  public override fun updateMessageType(id: Long, type: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, type.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMessageType.release(_stmt)
    }
  }

  /**
   * Writes bubbleColor and clears the other three bubble columns on the rows selected by the
   * statement's owner, thread and uid filter. The three filter placeholders are filled from the
   * arguments below, in one transaction.
   */
  public override fun updateMessageBubbleColor(
    messageId: Long,
    threadOriginatorId: Long,
    bubbleColor: String,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageBubbleColor.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, bubbleColor)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 4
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
      __preparedStmtOfUpdateMessageBubbleColor.release(_stmt)
    }
  }

  /**
   * Stores the media JSON in bubbleMedia, bubble in bubbleTextColor and prettyBubbleId in
   * bubbleNftId, leaving bubble_color untouched. The last three placeholders form the owner,
   * thread and uid filter.
   */
  public override fun updateMessagePrettyBubble(
    messageId: Long,
    threadOriginatorId: Long,
    media: Media?,
    bubble: String,
    prettyBubbleId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessagePrettyBubble.acquire()
    var _argIndex: Int = 1
    // A null media, or one the converter maps to null, stores NULL in bubbleMedia.
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubble)
    _argIndex = 3
    _stmt.bindLong(_argIndex, prettyBubbleId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 5
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 6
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
      __preparedStmtOfUpdateMessagePrettyBubble.release(_stmt)
    }
  }

  /**
   * Writes all four bubble columns, binding NULL for any null argument. Only rows within the ten
   * newest of their group, chosen by the statement's subquery, are changed.
   */
  public override fun updateMessageBubble(
    messageId: Long,
    threadOriginatorId: Long,
    senderId: Long,
    media: Media?,
    bubble: String?,
    prettyBubble: String?,
    sent: Long?,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageBubble.acquire()
    var _argIndex: Int = 1
    // Each nullable argument below is bound with bindNull when absent, so the column is cleared
    // rather than left unchanged.
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    if (bubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, bubble)
    }
    _argIndex = 3
    if (prettyBubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, prettyBubble)
    }
    _argIndex = 4
    if (sent == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, sent)
    }
    // Placeholders 5 to 7 and 8 to 10 receive the same three values in the same order. The outer
    // WHERE and the subquery therefore select the same group of rows.
    _argIndex = 5
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 6
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 7
    _stmt.bindLong(_argIndex, senderId)
    _argIndex = 8
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 9
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 10
    _stmt.bindLong(_argIndex, senderId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMessageBubble.release(_stmt)
    }
  }

  /**
   * Writes bubbleColor and clears the other bubble columns on reply_message rows matching the
   * statement's thread and uid filter. The two filter placeholders are filled in the order below.
   */
  public override fun updateReplyMessageBubbleColor(
    messageId: Long,
    threadOriginatorId: Long,
    bubbleColor: String,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessageBubbleColor.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, bubbleColor)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 3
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
      __preparedStmtOfUpdateReplyMessageBubbleColor.release(_stmt)
    }
  }

  /**
   * Sets the three bubble columns on reply_message rows matching the statement's thread and uid
   * filter, and leaves bubble_color alone.
   */
  public override fun updateReplyMessagePrettyBubble(
    messageId: Long,
    threadOriginatorId: Long,
    media: Media?,
    bubble: String,
    prettyBubbleId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessagePrettyBubble.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubble)
    _argIndex = 3
    _stmt.bindLong(_argIndex, prettyBubbleId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 5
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
      __preparedStmtOfUpdateReplyMessagePrettyBubble.release(_stmt)
    }
  }

  /**
   * Writes all four bubble columns on reply_message rows that pass the outer filter and whose
   * message_id is among the ten newest message rows chosen by the subquery. Null arguments store
   * NULL.
   */
  public override fun updateReplyMessageBubble(
    messageId: Long,
    threadOriginatorId: Long,
    senderId: Long,
    media: Media?,
    bubble: String?,
    prettyBubble: String?,
    sent: Long?,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessageBubble.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    if (bubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, bubble)
    }
    _argIndex = 3
    if (prettyBubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, prettyBubble)
    }
    _argIndex = 4
    if (sent == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, sent)
    }
    // The outer WHERE takes two values and the subquery three. threadOriginatorId and senderId are
    // therefore bound twice, and messageId once, at index 7.
    _argIndex = 5
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 6
    _stmt.bindLong(_argIndex, senderId)
    _argIndex = 7
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 8
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 9
    _stmt.bindLong(_argIndex, senderId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateReplyMessageBubble.release(_stmt)
    }
  }

  /**
   * Returns LiveData of up to pagingCount newest messages in the thread, with ties broken by
   * higher message_id. It refreshes when the message table changes. For example, pagingCount 20
   * over 5 rows gives 5 messages. In SQLite a negative limit returns all rows and 0 returns none.
   */
  public override fun getLiveDataLastMessage(
    ownerId: Long,
    threadId: Long,
    pagingCount: Int,
  ): LiveData<List<Message>> {
    // The limit is a bound parameter, so the SQL text stays fixed while the count varies per call.
    val _sql: String = "SELECT * from message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC LIMIT ?"
    // Three arguments: owner, thread and the row limit.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    // pagingCount is widened to Long for the LIMIT placeholder.
    _statement.bindLong(_argIndex, pagingCount.toLong())
    // Watches message only. Each change re-runs call() with the same bound statement and limit.
    return __db.invalidationTracker.createLiveData(arrayOf("message"), false, object : Callable<List<Message>?> {
      // Returns the pooled query once the callable is no longer reachable
      protected fun finalize() {
        _statement.release()
      }

      // Declared nullable but always returns a list, empty when the thread has no rows.
      public override fun call(): List<Message>? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
          val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          // Sized to the cursor's row count, which is at most the bound limit.
          val _result: MutableList<Message> = ArrayList<Message>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Message
            val _tmpRowId: Long
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
            val _tmpOwnerId: Long
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpThreadId: Long
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
            val _tmpRefId: Long
            _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            // This reader inlines the isNull check into the converter call. A NULL column still
            // reaches the converter as null.
            val _tmpRichFormat: RichFormat?
            _tmpRichFormat = Converters.convertJsonToRichFormat((if (_cursor.isNull(_cursorIndexOfRichFormat)) null else _cursor.getString(_cursorIndexOfRichFormat)))
            val _tmpAuthor: User?
            _tmpAuthor = UserConverters.fromJson((if (_cursor.isNull(_cursorIndexOfAuthor)) null else _cursor.getString(_cursorIndexOfAuthor)))
            val _tmpMedia: Media?
            _tmpMedia = Converters.convertJsonToMedia((if (_cursor.isNull(_cursorIndexOfMedia)) null else _cursor.getString(_cursorIndexOfMedia)))
            val _tmpRole: Role?
            _tmpRole = Converters.convertJsonToRole((if (_cursor.isNull(_cursorIndexOfRole)) null else _cursor.getString(_cursorIndexOfRole)))
            val _tmpAsSummary: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAsSummary)
            _tmpAsSummary = _tmp != 0
            val _tmpLocalMedia: LocalMedia?
            _tmpLocalMedia = Converters.convertJsonToLocalMedia((if (_cursor.isNull(_cursorIndexOfLocalMedia)) null else _cursor.getString(_cursorIndexOfLocalMedia)))
            val _tmpUserList: List<User>?
            _tmpUserList = Converters.convertJsonToUserList((if (_cursor.isNull(_cursorIndexOfUserList)) null else _cursor.getString(_cursorIndexOfUserList)))
            val _tmpReplyId: Long?
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            _tmpRef = Converters.convertJsonToMessageRef((if (_cursor.isNull(_cursorIndexOfRef)) null else _cursor.getString(_cursorIndexOfRef)))
            val _tmpExtension: RtmMessage.Extensions?
            _tmpExtension = Converters.convertJsonToMessageExtension((if (_cursor.isNull(_cursorIndexOfExtension)) null else _cursor.getString(_cursorIndexOfExtension)))
            val _tmpSeqId: Long
            _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            _tmpDice = Converters.convertJsonToDice((if (_cursor.isNull(_cursorIndexOfDice)) null else _cursor.getString(_cursorIndexOfDice)))
            val _tmpDiceSideId: Int?
            if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpBubbleColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpSticker: Sticker?
            _tmpSticker = Converters.convertJsonToSticker((if (_cursor.isNull(_cursorIndexOfSticker)) null else _cursor.getString(_cursorIndexOfSticker)))
            val _tmpChatAnnouncement: Blog?
            _tmpChatAnnouncement = Converters.convertJsonToBlog((if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) null else _cursor.getString(_cursorIndexOfChatAnnouncement)))
            val _tmpPoll: Poll?
            _tmpPoll = Converters.convertJsonToPoll((if (_cursor.isNull(_cursorIndexOfPoll)) null else _cursor.getString(_cursorIndexOfPoll)))
            val _tmpNft: NFT?
            _tmpNft = NftConverters.fromNFTJson((if (_cursor.isNull(_cursorIndexOfNft)) null else _cursor.getString(_cursorIndexOfNft)))
            val _tmpMerch: Merch?
            _tmpMerch = NftConverters.fromJson((if (_cursor.isNull(_cursorIndexOfMerch)) null else _cursor.getString(_cursorIndexOfMerch)))
            val _tmpUserTreasureList: List<UserCollection>?
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson((if (_cursor.isNull(_cursorIndexOfUserTreasureList)) null else _cursor.getString(_cursorIndexOfUserTreasureList)))
            val _tmpUserTreasureOwner: User?
            _tmpUserTreasureOwner = UserConverters.fromJson((if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) null else _cursor.getString(_cursorIndexOfUserTreasureOwner)))
            val _tmpBubbleMedia: Media?
            _tmpBubbleMedia = Converters.convertJsonToMedia((if (_cursor.isNull(_cursorIndexOfBubbleMedia)) null else _cursor.getString(_cursorIndexOfBubbleMedia)))
            val _tmpBubbleTextColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
              _tmpBubbleTextColor = null
            } else {
              _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
            }
            val _tmpBubbleNftId: Long?
            if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
              _tmpBubbleNftId = null
            } else {
              _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
            }
            _item = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
            _result.add(_item)
          }
          // The list keeps the query's newest-first order.
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Shorter overload using the _1 statement, whose only filter is uid. Matching reply rows in
   * every thread get the color and lose the other bubble fields.
   */
  public override fun updateReplyMessageBubbleColor(messageId: Long, bubbleStyle: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessageBubbleColor_1.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 2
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
      __preparedStmtOfUpdateReplyMessageBubbleColor_1.release(_stmt)
    }
  }

  /**
   * Uses the _1 statement filtered by owner and uid with no thread condition. Its two filter
   * placeholders are both filled with messageId.
   */
  public override fun updateMessageBubbleColor(messageId: Long, bubbleStyle: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageBubbleColor_1.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 3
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
      __preparedStmtOfUpdateMessageBubbleColor_1.release(_stmt)
    }
  }

  /**
   * Sets bubbleMedia, bubbleTextColor and bubbleNftId on reply rows matched by uid alone, across
   * all threads. bubble_color is unchanged.
   */
  public override fun updateReplyMessagePrettyBubble(
    messageId: Long,
    bubbleMedia: Media,
    bubbleStyle: String,
    bubbleNftId: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessagePrettyBubble_1.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(bubbleMedia)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 3
    _stmt.bindLong(_argIndex, bubbleNftId)
    _argIndex = 4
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
      __preparedStmtOfUpdateReplyMessagePrettyBubble_1.release(_stmt)
    }
  }

  /**
   * Uses the _1 pretty-bubble statement filtered by owner and uid. messageId fills both filter
   * placeholders, and the update spans all threads.
   */
  public override fun updateMessagePrettyBubble(
    messageId: Long,
    bubbleMedia: Media,
    bubbleStyle: String,
    bubbleNftId: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessagePrettyBubble_1.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(bubbleMedia)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 3
    _stmt.bindLong(_argIndex, bubbleNftId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 5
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
      __preparedStmtOfUpdateMessagePrettyBubble_1.release(_stmt)
    }
  }

  /**
   * Declared to return RuntimeException so a caller could write throw rethrow(e). Because the body
   * throws, the function never actually returns.
   */
  private fun rethrow(thrown: Throwable): RuntimeException = throw thrown

  companion object {
      /**
       * Reports the type converter classes this DAO needs supplied from outside. The list is
       * empty, since the converter objects are called directly.
       */
      @JvmStatic
      public fun getRequiredConverters(): List<Class<*>> = emptyList()

      /**
       * Gives outside callers access to the private reply fetcher. The Any result is just the Unit
       * it returns, and the map passed in is filled in place.
       */
      @JvmStatic
      public fun fetchReplyMessageRelationshipResult(dao: MessageDao_Impl, map: LongSparseArray<ReplyMessage?>): Any = dao.fetchReplyMessageRelationship(map)

      /**
       * Same kind of wrapper for the private reaction fetcher. Each list in the map must already
       * exist for reactions to be added to it.
       */
      @JvmStatic
      public fun fetchReactionRelationshipResult(dao: MessageDao_Impl, map: LongSparseArray<ArrayList<Reaction>>): Any = dao.fetchReactionRelationship(map)
  }
}
