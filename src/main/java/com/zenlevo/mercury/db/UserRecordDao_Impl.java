/*
 * Stores, deletes and reads cached User objects in the UserRecords table, keyed by userId, through
 * Room. Saving goes through UserRecordInsertionAdapter's insert-or-replace inside a transaction,
 * and deletion reuses one shared prepared statement. A read turns the stored JSON back into a User
 * and refuses a row whose user cannot be restored.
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

import com.zenlevo.mercurymodel.User;

import java.util.Collections;
import java.util.List;





public final class UserRecordDao_Impl implements UserRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserRecord> __insertionAdapterOfUserRecord;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRecord = new UserRecordInsertionAdapter(__db);
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Shared between delete calls; each call acquires it, binds the id and releases it in a
        // finally block.
        final String _query = "DELETE FROM UserRecords WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the record or replaces the row that has the same key, in one transaction.
   */
  @Override
  public void update(final UserRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an id that has no row affects nothing and raises no error.
   */
  @Override
  public void delete(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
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

  /**
   * Returns the record for this id, or null when no row matches.
   */
  @Override
  public UserRecord get(final long userId) {
    final String _sql = "SELECT * FROM UserRecords WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final UserRecord _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final User _tmpUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        _tmpUser = UserConverters.fromJson(_tmp);
        // A row whose user column cannot be turned back into a User is rejected here instead of
        // producing a UserRecord without a user.
        if (_tmpUser == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zenlevo.mercurymodel.User', but it was NULL.");
        }
        _result = new UserRecord(_tmpUserId,_tmpUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter instances are needed, since UserConverters is called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
