/*
 * Stores and reads Reaction rows in the `reaction` table through Room. Two insertion adapters bind
 * a Reaction's nine fields to insert statements, and three shared delete statements remove rows by
 * owner, by owner and thread, or by owner, parent and sticker. Two reads map one matching row back
 * to a Reaction, with sticker media and user id lists passing through Converters as JSON text in
 * both directions. Every write first asserts it is not inside a suspending transaction, then runs
 * inside its own transaction that commits only if the statement returns without throwing. The
 * LiveData read reruns the same bound query whenever Room reports a change to the `reaction`
 * table.
 */
package com.zenlevo.mercury.db;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zenlevo.mercurymodel.Media;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;





/**
 * Every adapter and shared statement is built once in the constructor and reused across calls, so
 * each write method must pair its acquire of a shared statement with a release.
 */
public final class ReactionDao_Impl implements ReactionDao {
   private final RoomDatabase __db;
   /**
    * Used only by insertReactions; its OR IGNORE clause drops any row that breaks a uniqueness
    * constraint and lets the rest of the batch continue.
    */
   private final EntityInsertionAdapter<Reaction> __insertionAdapterOfReaction;
   /**
    * Used only by addReaction; its OR REPLACE clause deletes a conflicting row and writes the new
    * one in its place.
    */
   private final EntityInsertionAdapter<Reaction> __insertionAdapterOfReactionReplace;
   private final SharedSQLiteStatement __preparedStmtOfClearRelations;
   private final SharedSQLiteStatement __preparedStmtOfClearReactions;
   private final SharedSQLiteStatement __preparedStmtOfDeleteReaction;
   public ReactionDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfReaction = new EntityInsertionAdapter<Reaction>(__db) {
         public String createQuery() {
            return "INSERT OR IGNORE INTO `reaction` (`owner_id`,`thread_id`,`parent_id`,`sticker_id`,`sticker_name`,`sticker_media`,`user_ids`,`created_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         // Placeholders 1 to 9 follow the column order in createQuery, so a change to one must be
         // mirrored in the other.
         public void bind(SupportSQLiteStatement stmt, Reaction value) {
            stmt.bindLong(1, value.getOwnerId());
            stmt.bindLong(2, value.getThreadId());
            stmt.bindLong(3, value.getParentId());
            stmt.bindLong(4, value.getStickerId());
            if (value.getStickerName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getStickerName());
            }

            // Media is stored as JSON text; when the converter returns null, the column is bound
            // as SQL NULL.
            String _tmp = Converters.convertMediaToJson(value.getStickerMedia());
            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, _tmp);
            }

            // The user id list is stored as one JSON string in a single column, not as separate
            // rows.
            String _tmp_1 = Converters.convertUidListToJson(value.getUserIds());
            if (_tmp_1 == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, _tmp_1);
            }

            stmt.bindLong(8, value.getCreatedTime());
            // The int status is widened to long because SQLite binds integers only as 64-bit
            // values.
            stmt.bindLong(9, (long)value.getStatus());
         }
      };
      this.__insertionAdapterOfReactionReplace = new EntityInsertionAdapter<Reaction>(__db) {
         public String createQuery() {
            return "INSERT OR REPLACE INTO `reaction` (`owner_id`,`thread_id`,`parent_id`,`sticker_id`,`sticker_name`,`sticker_media`,`user_ids`,`created_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         // Binds exactly as the ignore adapter does; only the conflict clause in createQuery
         // differs.
         public void bind(SupportSQLiteStatement stmt, Reaction value) {
            stmt.bindLong(1, value.getOwnerId());
            stmt.bindLong(2, value.getThreadId());
            stmt.bindLong(3, value.getParentId());
            stmt.bindLong(4, value.getStickerId());
            if (value.getStickerName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getStickerName());
            }

            String _tmp = Converters.convertMediaToJson(value.getStickerMedia());
            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, _tmp);
            }

            String _tmp_1 = Converters.convertUidListToJson(value.getUserIds());
            if (_tmp_1 == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, _tmp_1);
            }

            stmt.bindLong(8, value.getCreatedTime());
            stmt.bindLong(9, (long)value.getStatus());
         }
      };
      // Removes every reaction for one owner across all threads and parents.
      this.__preparedStmtOfClearRelations = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM reaction WHERE owner_id = ?";
         }
      };
      this.__preparedStmtOfClearReactions = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM reaction WHERE owner_id = ? AND thread_id = ?";
         }
      };
      // Matches the same three keys that getReaction and getReactionLiveData read by, so one call
      // removes what those reads return.
      this.__preparedStmtOfDeleteReaction = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM reaction WHERE owner_id = ? AND parent_id = ? AND sticker_id = ?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public void addReaction(Reaction reaction) {
      // Room throws here if the call is made inside a suspending transaction, before any statement
      // runs.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // A reaction with the same key as an existing row replaces it, so repeated calls leave
         // the latest values.
         this.__insertionAdapterOfReactionReplace.insert(reaction);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void insertReactions(List<Reaction> reactionList) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The whole list goes in under one transaction: an exception rolls back every row, while
         // rows skipped by OR IGNORE raise no error.
         this.__insertionAdapterOfReaction.insert(reactionList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void clearReactions(long ownerId, long threadId) {
      this.__db.assertNotSuspendingTransaction();
      // acquire hands out the shared statement, and release in the outer finally returns it even
      // when the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearReactions.acquire();
      _stmt.bindLong(1, ownerId);
      _stmt.bindLong(2, threadId);

      try {
         this.__db.beginTransaction();

         try {
            // The affected-row count is ignored, so deleting zero rows succeeds silently.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfClearReactions.release(_stmt);
      }

   }

   /**
    * Same acquire, bind, transaction and release sequence as clearReactions, with only the owner
    * bound.
    */
   public void clearRelations(long ownerId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearRelations.acquire();
      _stmt.bindLong(1, ownerId);

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfClearRelations.release(_stmt);
      }

   }

   /**
    * For example, deleteReaction(5, 12, 3) removes only rows with owner_id 5, parent_id 12 and
    * sticker_id 3, leaving other stickers on parent 12 in place.
    */
   public void deleteReaction(long ownerId, long parentId, long stickerId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteReaction.acquire();
      _stmt.bindLong(1, ownerId);
      _stmt.bindLong(2, parentId);
      _stmt.bindLong(3, stickerId);

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteReaction.release(_stmt);
      }

   }

   public Reaction getReaction(long ownerId, long parentId, long stickerId) {
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      // Takes a pooled query sized for three arguments; the arguments are bound in the same order
      // as the placeholders.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reaction WHERE owner_id = ? AND parent_id = ? AND sticker_id = ?", 3);
      query.bindLong(1, ownerId);
      query.bindLong(2, parentId);
      query.bindLong(3, stickerId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, query, false);
      try {
         // Columns are found by name, so the mapping does not depend on the column order SELECT *
         // returns.
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "owner_id");
         int _cursorIndexOfThreadId = CursorUtil.getColumnIndex(_cursor, "thread_id");
         int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
         int _cursorIndexOfStickerId = CursorUtil.getColumnIndex(_cursor, "sticker_id");
         int _cursorIndexOfStickerName = CursorUtil.getColumnIndex(_cursor, "sticker_name");
         int _cursorIndexOfStickerMedia = CursorUtil.getColumnIndex(_cursor, "sticker_media");
         int _cursorIndexOfUserIds = CursorUtil.getColumnIndex(_cursor, "user_ids");
         int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "created_time");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
         Reaction _result = null;
         // Only the first matching row is read; when nothing matches, the method returns null
         // instead of throwing.
         if (_cursor.moveToFirst()) {
            String tmpStickerName;
            if (_cursor.isNull(_cursorIndexOfStickerName)) {
               tmpStickerName = null;
            } else {
               tmpStickerName = _cursor.getString(_cursorIndexOfStickerName);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfStickerMedia)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfStickerMedia);
            }

            // A NULL column reaches the converter as null, and the converter decides what Media
            // value results.
            Media tmpStickerMedia = Converters.convertJsonToMedia(_tmp);
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUserIds)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfUserIds);
            }

            List tmpUserIds = Converters.convertJsonToUidList(_tmp_1);
            // The Reaction constructor requires a user id list, so a list that converts to null
            // aborts the read with an exception.
            if (tmpUserIds == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }

            _result = new Reaction(_cursor.getLong(_cursorIndexOfOwnerId), _cursor.getLong(_cursorIndexOfThreadId), _cursor.getLong(_cursorIndexOfParentId), _cursor.getLong(_cursorIndexOfStickerId), tmpStickerName, tmpStickerMedia, tmpUserIds, _cursor.getLong(_cursorIndexOfCreatedTime), _cursor.getInt(_cursorIndexOfStatus));
         }

         return _result;
      } finally {
         // The cursor is closed before the query returns to the pool, and the query must not be
         // touched after release.
         _cursor.close();
         query.release();
      }
   }

   /**
    * The three ids are bound once here, so each LiveData instance always tracks the same reaction
    * key.
    */
   public LiveData<Reaction> getReactionLiveData(long ownerId, long parentId, long stickerId) {
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reaction WHERE owner_id = ? AND parent_id = ? AND sticker_id = ?", 3);
      query.bindLong(1, ownerId);
      query.bindLong(2, parentId);
      query.bindLong(3, stickerId);
      // The tracker watches only the `reaction` table and reruns the callable after any write to
      // it, even one that does not touch this key.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"reaction"}, false, new Callable<Reaction>() {
         // The query is reused on every refresh and released only when this callable is collected.
         public void finalize() {
            query.release();
         }

         // Each refresh opens a new cursor on the same query object and closes it in finally,
         // leaving the query bound for the next refresh.
         public Reaction call() throws Exception {
            Cursor _cursor = DBUtil.query(ReactionDao_Impl.this.__db, query, false);

            Reaction reaction;
            try {
               int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "owner_id");
               int _cursorIndexOfThreadId = CursorUtil.getColumnIndex(_cursor, "thread_id");
               int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
               int _cursorIndexOfStickerId = CursorUtil.getColumnIndex(_cursor, "sticker_id");
               int _cursorIndexOfStickerName = CursorUtil.getColumnIndex(_cursor, "sticker_name");
               int _cursorIndexOfStickerMedia = CursorUtil.getColumnIndex(_cursor, "sticker_media");
               int _cursorIndexOfUserIds = CursorUtil.getColumnIndex(_cursor, "user_ids");
               int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "created_time");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
               Reaction _result = null;
               // The LiveData emits null while no row matches, for example after deleteReaction
               // removes the row.
               if (_cursor.moveToFirst()) {
                  String tmpStickerName;
                  if (_cursor.isNull(_cursorIndexOfStickerName)) {
                     tmpStickerName = null;
                  } else {
                     tmpStickerName = _cursor.getString(_cursorIndexOfStickerName);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfStickerMedia)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfStickerMedia);
                  }

                  Media tmpStickerMedia = Converters.convertJsonToMedia(_tmp);
                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfUserIds)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfUserIds);
                  }

                  List tmpUserIds = Converters.convertJsonToUidList(_tmp_1);
                  if (tmpUserIds == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                  }

                  _result = new Reaction(_cursor.getLong(_cursorIndexOfOwnerId), _cursor.getLong(_cursorIndexOfThreadId), _cursor.getLong(_cursorIndexOfParentId), _cursor.getLong(_cursorIndexOfStickerId), tmpStickerName, tmpStickerMedia, tmpUserIds, _cursor.getLong(_cursorIndexOfCreatedTime), _cursor.getInt(_cursorIndexOfStatus));
               }

               reaction = _result;
            } finally {
               _cursor.close();
            }

            return reaction;
         }
      });
   }
}
