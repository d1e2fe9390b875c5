/*
 * Stores and reads ValueEntry rows in the ValueEntries table of a Room database, where a row is
 * picked out by owner id, type and value id. Writes go through one insert-or-replace adapter and
 * two reusable delete statements, and each write runs in its own transaction. Reads bind the same
 * three-key SELECT and turn the first matching row, if there is one, into a ValueEntry, or null
 * when none matches. The blocking methods refuse to run inside a suspending transaction. The
 * suspend variants hand the same work to Room's coroutine executor, and getLiveData reruns its
 * query whenever the invalidation tracker reports a change to ValueEntries.
 */
package com.zenlevo.mercury.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueEntryDao_Impl implements ValueEntryDao {
  private final RoomDatabase __db;

  /**
   * Because the statement uses OR REPLACE, inserting an entry that conflicts with an existing row
   * on a key or unique constraint replaces that row instead of failing, so both update methods act
   * as upserts.
   */
  private final EntityInsertionAdapter<ValueEntry> __insertionAdapterOfValueEntry;

  /**
   * Each shared statement is compiled once and handed out by acquire(); a caller must release() it
   * when done so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForOwner;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ValueEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValueEntry = new EntityInsertionAdapter<ValueEntry>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind() below, so both must
        // change together.
        return "INSERT OR REPLACE INTO `ValueEntries` (`updatedTime`,`valueId`,`ownerId`,`type`,`jsonString`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ValueEntry value) {
        statement.bindLong(1, value.getUpdatedTime());
        statement.bindString(2, value.getValueId());
        statement.bindLong(3, value.getOwnerId());
        statement.bindString(4, value.getType());
        statement.bindString(5, value.getJsonString());
      }
    };
    this.__preparedStmtOfDeleteForOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every entry of one owner, whatever its type or value id.
        final String _query = "DELETE FROM ValueEntries WHERE ownerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches at most the entries that share all three keys; the delete method binds them in
        // this order.
        final String _query = "DELETE FROM ValueEntries WHERE ownerId = ? AND type = ? AND valueId = ?";
        return _query;
      }
    };
  }

  @Override
  public void update(final ValueEntry dbValue) {
    // Throws if a blocking call is made from within a coroutine-based transaction, where it would
    // hold up that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfValueEntry.insert(dbValue);
      // Without this mark, endTransaction() rolls the insert back, so an exception thrown by
      // insert() leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForOwner(final long ownerId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the outer try, so the outer finally returns it to the
    // shared slot even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForOwner.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ownerId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored, so an owner with no entries is not treated as an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForOwner.release(_stmt);
    }
  }

  @Override
  public void delete(final long ownerId, final String type, final String valueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Arguments are bound by position and must follow the WHERE clause order: owner id, then type,
    // then value id.
    _stmt.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, type);
    _argIndex = 3;
    _stmt.bindString(_argIndex, valueId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<ValueEntry> getLiveData(final long id, final String type, final String valueId) {
    TreeMap map = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM ValueEntries WHERE ownerId = ? AND type = ? AND valueId = ?";
    // Takes a query object with room for three arguments from Room's shared pool; it must be
    // released back to that pool after its last use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, valueId);
    // The false flag means each run is not wrapped in a transaction. The callable runs when the
    // LiveData becomes active and again after every change to ValueEntries, reusing the same bound
    // statement each time, so call() must not release it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ValueEntries"}, false, new Callable<ValueEntry>() {
      @Override
      public ValueEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          final int _cursorIndexOfValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "valueId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonString");
          final ValueEntry _result;
          // If no row matches, the LiveData emits null. If several rows match, only the first is
          // read.
          if (_cursor.moveToFirst()) {
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final String _tmpValueId;
            _tmpValueId = _cursor.getString(_cursorIndexOfValueId);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpJsonString;
            _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            _result = new ValueEntry(_tmpUpdatedTime,_tmpValueId,_tmpOwnerId,_tmpType,_tmpJsonString);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is returned to the pool only when this callable is finalized, since every
        // rerun of the query needs it.
        _statement.release();
      }
    });
  }

  @Override
  public ValueEntry get(final long id, final String type, final String valueId) {
    TreeMap map = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM ValueEntries WHERE ownerId = ? AND type = ? AND valueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, valueId);
    // The check runs after binding but before any database access, so a call from a suspending
    // transaction fails without touching the table.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "valueId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonString");
      final ValueEntry _result;
      // A lookup that finds nothing returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final String _tmpValueId;
        _tmpValueId = _cursor.getString(_cursorIndexOfValueId);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _result = new ValueEntry(_tmpUpdatedTime,_tmpValueId,_tmpOwnerId,_tmpType,_tmpJsonString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, and the statement is released only after it, because the
      // cursor reads through that statement.
      _statement.release();
    }
  }

  @Override
  public Object suspendUpdate(final ValueEntry dbValue, Continuation<? super Unit> continuation) {
    try {
      final RoomDatabase db = __db;
      final Callable<Unit> callable = new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // This transaction is nested inside any transaction the caller already holds, so it
          // commits only when the outer one does.
          __db.beginTransaction();
          try {
            __insertionAdapterOfValueEntry.insert(dbValue);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      };
      // Inside an open transaction the insert runs inline and joins it; otherwise it runs on the
      // transaction dispatcher.
      return CoroutinesRoom.execute(db, true, callable, continuation);
    } catch (Throwable thrown) {
      // Any failure, checked or not, reaches the caller unchanged instead of being wrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public Object suspendGet(final long id, final String type, final String valueId, Continuation<? super ValueEntry> continuation) {
    try {
      TreeMap map = RoomSQLiteQuery.queryPool;
      final String _sql = "SELECT * FROM ValueEntries WHERE ownerId = ? AND type = ? AND valueId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      _argIndex = 2;
      _statement.bindString(_argIndex, type);
      _argIndex = 3;
      _statement.bindString(_argIndex, valueId);
      // A fresh signal is created for each call, so cancelling one coroutine can stop only its own
      // query.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final RoomDatabase db = __db;
      final Callable<ValueEntry> callable = new Callable<ValueEntry>() {
        @Override
        public ValueEntry call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "valueId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonString");
            final ValueEntry _result;
            if (_cursor.moveToFirst()) {
              final long _tmpUpdatedTime;
              _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
              final String _tmpValueId;
              _tmpValueId = _cursor.getString(_cursorIndexOfValueId);
              final long _tmpOwnerId;
              _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpJsonString;
              _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
              _result = new ValueEntry(_tmpUpdatedTime,_tmpValueId,_tmpOwnerId,_tmpType,_tmpJsonString);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // Each suspendGet call binds its own statement and runs it once, so the statement is
            // released as soon as the cursor is done.
            _statement.release();
          }
        }
      };
      // An open transaction makes the query run inline so it reads that transaction's uncommitted
      // writes. Otherwise the query runs on the transaction's dispatcher or on the query
      // dispatcher; cancelling the coroutine cancels the running query.
      return CoroutinesRoom.execute(db, false, _cancellationSignal, callable, continuation);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * This DAO needs no type converters, because every column is read and written as a long or a
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rethrows checked exceptions from Callable.call() without wrapping them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is not checked after erasure, so the original Throwable is thrown as it is. The
    // declared RuntimeException result is never produced; it only lets callers write throw
    // rethrow(thrown) so that the compiler sees the catch branch end.
    throw (T) thrown;
  }
}
