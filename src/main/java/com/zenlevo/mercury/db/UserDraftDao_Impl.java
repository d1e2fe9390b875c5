/*
 * Stores, deletes and reads user profile drafts in the UserDrafts table through Room. Writes go
 * through UserDraftInsertionAdapter, so saving a draft inserts it or replaces the existing row,
 * inside a transaction. Deletion reuses one shared prepared statement that is acquired and
 * released around each call. Single lookups map at most one row by draftId into a UserDraft. The
 * per-owner listing hands a factory to the paging library, which runs the query page by page and
 * rebuilds its data source when UserDrafts changes.
 */
package com.zenlevo.mercury.db;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;







public final class UserDraftDao_Impl implements UserDraftDao {
  /**
   * Database every statement here runs against; the adapter and the shared delete statement are
   * both created from it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDraft> __insertionAdapterOfUserDraft;

  /**
   * Compiled once and reused between delete calls; callers must acquire it, bind it and release it
   * again, as delete does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDraft = new UserDraftInsertionAdapter(__db);
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserDrafts WHERE draftId = ?";
        return _query;
      }
    };
  }

  /**
   * Upsert: the adapter's INSERT OR REPLACE creates the row when the key is new and overwrites the
   * whole row otherwise, so no separate insert method is needed.
   */
  @Override
  public void update(final UserDraft draft) {
    // Called before opening the transaction so that use from inside a suspending transaction is
    // refused before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDraft.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the draft with this id; an id that matches no row changes nothing and raises no error.
   */
  @Override
  public void delete(final String draftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, draftId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the delete or the transaction fails, so the shared statement is always
      // handed back for the next call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns the draft with this id, or null when no row matches; the row is read with the cursor's
   * first position only.
   */
  @Override
  public UserDraft get(final String draftId) {
    final String _sql = "SELECT * FROM UserDrafts WHERE draftId = ?";
    // Pooled query sized for the single bound argument; it is released in the finally block
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, draftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before reading, and a missing column throws
      // here rather than giving wrong values later.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStrList");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final UserDraft _result;
      // An empty result leaves the cursor unable to move to the first row, which is how a missing
      // draft becomes null.
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpSchool;
        if (_cursor.isNull(_cursorIndexOfSchool)) {
          _tmpSchool = null;
        } else {
          _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        // Icon and tag list are stored as JSON text; NULL columns are passed to the converters as
        // null, and the converters decide what comes out.
        final EditingMedia _tmpIcon;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIcon);
        }
        _tmpIcon = EditingMediaConverters.fromJson(_tmp);
        final List<String> _tmpTagStrList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTagStrList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTagStrList);
        }
        _tmpTagStrList = ListOfStringsConverters.fromJson(_tmp_1);
        final String _tmpDraftId;
        // Unlike the other text columns, draftId is read without a NULL check.
        _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        // Arguments must stay in the order the UserDraft constructor declares; the column indexes
        // above keep the mapping by name, not by SELECT order.
        _result = new UserDraft(_tmpUserId,_tmpNickname,_tmpSchool,_tmpBirthday,_tmpGender,_tmpIcon,_tmpTagStrList,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and then releasing the query returns both resources even when a column
      // lookup or a converter throws.
      _statement.release();
    }
  }

  /**
   * Lists every draft of one owner as a paging factory; nothing is read until a data source is
   * created and asked for a page.
   */
  @Override
  public DataSource.Factory<Integer, UserDraft> getAll(final long ownerId) {
    final String _sql = "SELECT * FROM UserDrafts WHERE ownerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when getAll is called; each data source the factory creates reuses this same
    // statement with this owner id.
    _statement.bindLong(_argIndex, ownerId);
    return new DataSource.Factory<Integer, UserDraft>() {
      @Override
      public LimitOffsetDataSource<UserDraft> create() {
        // Paging wraps the query with LIMIT and OFFSET; the false and true flags skip a wrapping
        // transaction and register an observer on UserDrafts, so any write to that table
        // invalidates the source.
        return new LimitOffsetDataSource<UserDraft>(__db, _statement, false, true, "UserDrafts") {
          @Override
          public List<UserDraft> convertRows(Cursor cursor) {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(cursor, "school");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(cursor, "tagStrList");
            final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(cursor, "draftId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
            // Sized to the rows of this page only, since each page arrives as its own cursor.
            final List<UserDraft> _result = new ArrayList<UserDraft>(cursor.getCount());
            // moveToNext starts from before the first row, so every row of the page is mapped, and
            // an empty page yields an empty list.
            while(cursor.moveToNext()) {
              final UserDraft _item;
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final String _tmpNickname;
              if (cursor.isNull(_cursorIndexOfNickname)) {
                _tmpNickname = null;
              } else {
                _tmpNickname = cursor.getString(_cursorIndexOfNickname);
              }
              final String _tmpSchool;
              if (cursor.isNull(_cursorIndexOfSchool)) {
                _tmpSchool = null;
              } else {
                _tmpSchool = cursor.getString(_cursorIndexOfSchool);
              }
              final String _tmpBirthday;
              if (cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpBirthday = null;
              } else {
                _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
              }
              final int _tmpGender;
              _tmpGender = cursor.getInt(_cursorIndexOfGender);
              final EditingMedia _tmpIcon;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfIcon)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfIcon);
              }
              _tmpIcon = EditingMediaConverters.fromJson(_tmp);
              final List<String> _tmpTagStrList;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfTagStrList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfTagStrList);
              }
              _tmpTagStrList = ListOfStringsConverters.fromJson(_tmp_1);
              final String _tmpDraftId;
              _tmpDraftId = cursor.getString(_cursorIndexOfDraftId);
              final long _tmpOwnerId;
              _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
              final long _tmpCreatedTime;
              _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
              final long _tmpModifiedTime;
              _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime);
              _item = new UserDraft(_tmpUserId,_tmpNickname,_tmpSchool,_tmpBirthday,_tmpGender,_tmpIcon,_tmpTagStrList,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns an empty list: the converters here are called statically, so no converter instance has
   * to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
