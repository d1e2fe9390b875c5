/*
 * Persists EventLogEntry rows in a Room database table and reads them back in eventTimeMs order.
 * The constructor builds one insert adapter and two reusable delete statements tied to the
 * database. Each write runs inside a transaction, and each shared statement is released once the
 * write finishes. The eventLog field is turned into JSON by EventLogConverters on write and parsed
 * back on read, and a row whose JSON parses to null makes get throw.
 */
package com.zenlevo.mercury.db;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zenlevo.mercury.model.EventLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;





public final class EventLogEntryDao_Impl implements EventLogEntryDao {
  /**
   * Each public method first asserts that no suspending transaction is active on this database,
   * then does its work synchronously.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventLogEntry> __insertionAdapterOfEventLogEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public EventLogEntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLogEntry = new EntityInsertionAdapter<EventLogEntry>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a uniqueness conflict deletes the old row and writes the new one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `EventLogEntry` (`eventId`,`eventTimeMs`,`eventLog`,`retryTimes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final EventLogEntry value) {
        // Placeholders are 1-based and follow the column order of the INSERT above.
        stmt.bindString(1, value.getEventId());
        stmt.bindLong(2, value.getEventTimeMs());
        final String _tmp = EventLogConverters.toJson(value.getEventLog());
        // A null JSON result is stored as SQL NULL, but get later rejects such a row with
        // IllegalStateException.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getRetryTimes());
      }
    };
    // Shared statements are compiled once and reused, so every acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EventLogEntry";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EventLogEntry WHERE eventId = ?";
        return _query;
      }
    };
  }

  // Inserts the entry, replacing any existing row with the same eventId.
  @Override
  public void update(final EventLogEntry logEntry) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
    // insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventLogEntry.insert(logEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The argument is bound before the try, and the outer finally returns the statement even when
    // execution throws.
    _stmt.bindString(_argIndex, eventId);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as delete, with no arguments, so every row is
    // removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EventLogEntry> get(final int limit) {
    // Rows come back with the smallest eventTimeMs first. With 25 rows and limit 10, the 10
    // earliest are returned. In SQLite a negative LIMIT means no bound.
    final String _sql = "SELECT * FROM EventLogEntry ORDER BY eventTimeMs ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up once by name before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimeMs");
      final int _cursorIndexOfEventLog = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLog");
      final int _cursorIndexOfRetryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "retryTimes");
      final List<EventLogEntry> _result = new ArrayList<EventLogEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventLogEntry _item;
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final long _tmpEventTimeMs;
        _tmpEventTimeMs = _cursor.getLong(_cursorIndexOfEventTimeMs);
        final EventLog _tmpEventLog;
        final String _tmp;
        // A NULL column is passed to fromJson as a null string rather than being read with
        // getString.
        if (_cursor.isNull(_cursorIndexOfEventLog)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEventLog);
        }
        _tmpEventLog = EventLogConverters.fromJson(_tmp);
        if (_tmpEventLog == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zenlevo.mercury.model.EventLog', but it was NULL.");
        }
        final int _tmpRetryTimes;
        _tmpRetryTimes = _cursor.getInt(_cursorIndexOfRetryTimes);
        _item = new EventLogEntry(_tmpEventId,_tmpEventTimeMs,_tmpEventLog,_tmpRetryTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cursor and query are freed in finally, so they are released even when the null check
      // throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets the list of all required converters for the entity classes in this Dao.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because this class calls EventLogConverters statically and needs no
    // converter instances.
    return Collections.emptyList();
  }
}
