/*
 * Stores, removes and reads drafts in the CircleDrafts table of a Room database. Writes go through
 * the insertion adapter's insert-or-replace statement, so update replaces a row that conflicts on
 * a unique key and otherwise adds a new one. Deletes use a shared prepared statement bound to a
 * draftId. Reads turn each cursor row into a CircleDraft: column indexes are looked up by name,
 * and JSON text columns are turned back into media, tag list and category objects by the converter
 * classes. get returns one draft or null, while getAll returns a paging factory whose data sources
 * are replaced when the table changes.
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

import com.zenlevo.mercury.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;







/**
 * All access goes through the single RoomDatabase passed in. The two statement helpers are built
 * once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CircleDraftDao_Impl implements CircleDraftDao {
  private final RoomDatabase __db;

  // Binds every CircleDraft field to the insert-or-replace statement; update is its only user
  // here.
  private final EntityInsertionAdapter<CircleDraft> __insertionAdapterOfCircleDraft;

  // Hands out one compiled statement through acquire, and each caller must release it so the next
  // delete can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CircleDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircleDraft = new CircleDraftInsertionAdapter(this, __db);
    // createQuery is used when the shared statement is first compiled on acquire; the single
    // placeholder is filled per call in delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CircleDrafts WHERE draftId = ?";
        return _query;
      }
    };
  }

  // Because the adapter inserts or replaces, calling this for a draft that is not stored yet
  // inserts it. setTransactionSuccessful marks the work for commit, and endTransaction in the
  // finally block commits it, or rolls it back if insert threw before that mark.
  @Override
  public void update(CircleDraft draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its cached statement, fills all 21 parameters through bind, executes
      // the insert and releases the statement.
      __insertionAdapterOfCircleDraft.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A draftId with no matching row is not an error; executeUpdateDelete then simply affects zero
  // rows.
  @Override
  public void delete(String draftId) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so binding happens only after acquire, on the instance this call
    // now holds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // SQLite parameter indexes start at 1, so the only placeholder is index 1.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, draftId);
    // The outer finally releases the shared statement even when the delete or the transaction
    // fails; otherwise it would stay marked in use, and each later acquire would compile a new
    // statement.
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

  // Returns the draft whose draftId matches, or null when none does; if several rows matched, only
  // the first would be read.
  @Override
  public CircleDraft get(String draftId) {
    final String _sql = "SELECT * FROM CircleDrafts WHERE draftId = ?";
    // Takes a pooled query object with room for one argument; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, draftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Positions are resolved by column name, so the column order of SELECT * does not matter. A
      // missing column makes getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStrList");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfContentRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegion");
      final int _cursorIndexOfCategorySetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySetTime");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themeColor");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfJoinPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "joinPasscode");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfCircleIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "circleIcon");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final CircleDraft _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final long _tmpCircleId;
        _tmpCircleId = _cursor.getLong(_cursorIndexOfCircleId);
        final String _tmpName;
        // Text columns that may hold NULL are checked with isNull, so the field is null exactly
        // when the column is.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        final EditingMedia _tmpBackground;
        // Background, icon, circle icon, tag list and category are stored as JSON text. The raw
        // string, null for a NULL column, is passed to the matching converter, which builds the
        // object.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBackground);
        }
        _tmpBackground = EditingMediaConverters.fromJson(_tmp);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final EditingMedia _tmpIcon;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
        }
        _tmpIcon = EditingMediaConverters.fromJson(_tmp_1);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final List<String> _tmpTagStrList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTagStrList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTagStrList);
        }
        _tmpTagStrList = ListOfStringsConverters.fromJson(_tmp_2);
        final Category _tmpCategory;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
        }
        _tmpCategory = Converters.convertJsonToCategory(_tmp_3);
        final int _tmpContentRegion;
        // contentRegion, privacy and visibility come back as ints, and the id and time columns as
        // longs.
        _tmpContentRegion = _cursor.getInt(_cursorIndexOfContentRegion);
        final long _tmpCategorySetTime;
        _tmpCategorySetTime = _cursor.getLong(_cursorIndexOfCategorySetTime);
        final String _tmpThemeColor;
        if (_cursor.isNull(_cursorIndexOfThemeColor)) {
          _tmpThemeColor = null;
        } else {
          _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
        }
        final int _tmpPrivacy;
        _tmpPrivacy = _cursor.getInt(_cursorIndexOfPrivacy);
        final String _tmpJoinPasscode;
        if (_cursor.isNull(_cursorIndexOfJoinPasscode)) {
          _tmpJoinPasscode = null;
        } else {
          _tmpJoinPasscode = _cursor.getString(_cursorIndexOfJoinPasscode);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final EditingMedia _tmpCircleIcon;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCircleIcon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCircleIcon);
        }
        _tmpCircleIcon = EditingMediaConverters.fromJson(_tmp_4);
        final String _tmpDraftId;
        _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        // Every value is passed by position in the CircleDraft constructor's parameter order.
        // Adding or reordering a column therefore means changing this call, the one in getAll and
        // the adapter's bind together.
        _result = new CircleDraft(_tmpCircleId,_tmpName,_tmpTagline,_tmpBackground,_tmpBackgroundColor,_tmpIcon,_tmpLanguage,_tmpTagStrList,_tmpCategory,_tmpContentRegion,_tmpCategorySetTime,_tmpThemeColor,_tmpPrivacy,_tmpJoinPasscode,_tmpVisibility,_tmpQuestion,_tmpCircleIcon,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a converter throws while the
      // draft is being built.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all drafts of one owner as a paging factory. The owner id is bound once here, and the
  // same query object is given to every data source the factory creates. LimitOffsetDataSource
  // wraps the query with LIMIT and OFFSET to read one page at a time. Because it names the
  // CircleDrafts table, it invalidates itself when that table changes, and the pager then asks the
  // factory for a fresh source.
  @Override
  public DataSource.Factory<Integer, CircleDraft> getAll(long ownerId) {
    final String _sql = "SELECT * FROM CircleDrafts WHERE ownerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    return new DataSource.Factory<Integer, CircleDraft>() {
      @Override
      public LimitOffsetDataSource<CircleDraft> create() {
        return new LimitOffsetDataSource<CircleDraft>(__db, _statement, false, true, "CircleDrafts") {
          @Override
          public List<CircleDraft> convertRows(Cursor cursor) {
            final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(cursor, "circleId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(cursor, "tagline");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(cursor, "tagStrList");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int _cursorIndexOfContentRegion = CursorUtil.getColumnIndexOrThrow(cursor, "contentRegion");
            final int _cursorIndexOfCategorySetTime = CursorUtil.getColumnIndexOrThrow(cursor, "categorySetTime");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
            final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
            final int _cursorIndexOfJoinPasscode = CursorUtil.getColumnIndexOrThrow(cursor, "joinPasscode");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            final int _cursorIndexOfCircleIcon = CursorUtil.getColumnIndexOrThrow(cursor, "circleIcon");
            final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(cursor, "draftId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
            // The list is sized to the cursor's row count up front, so adding the items never has
            // to grow it.
            final List<CircleDraft> _result = new ArrayList<CircleDraft>(cursor.getCount());
            // A fresh cursor starts before its first row, so the loop visits each row once and
            // yields an empty list for an empty page.
            while(cursor.moveToNext()) {
              final CircleDraft _item;
              final long _tmpCircleId;
              _tmpCircleId = cursor.getLong(_cursorIndexOfCircleId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpTagline;
              if (cursor.isNull(_cursorIndexOfTagline)) {
                _tmpTagline = null;
              } else {
                _tmpTagline = cursor.getString(_cursorIndexOfTagline);
              }
              // Decoding matches get: JSON text columns go through the converters, and nullable
              // text columns through isNull checks.
              final EditingMedia _tmpBackground;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfBackground)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfBackground);
              }
              _tmpBackground = EditingMediaConverters.fromJson(_tmp);
              final String _tmpBackgroundColor;
              if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackgroundColor = null;
              } else {
                _tmpBackgroundColor = cursor.getString(_cursorIndexOfBackgroundColor);
              }
              final EditingMedia _tmpIcon;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfIcon)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfIcon);
              }
              _tmpIcon = EditingMediaConverters.fromJson(_tmp_1);
              final String _tmpLanguage;
              if (cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
              }
              final List<String> _tmpTagStrList;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTagStrList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTagStrList);
              }
              _tmpTagStrList = ListOfStringsConverters.fromJson(_tmp_2);
              final Category _tmpCategory;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfCategory)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfCategory);
              }
              _tmpCategory = Converters.convertJsonToCategory(_tmp_3);
              final int _tmpContentRegion;
              _tmpContentRegion = cursor.getInt(_cursorIndexOfContentRegion);
              final long _tmpCategorySetTime;
              _tmpCategorySetTime = cursor.getLong(_cursorIndexOfCategorySetTime);
              final String _tmpThemeColor;
              if (cursor.isNull(_cursorIndexOfThemeColor)) {
                _tmpThemeColor = null;
              } else {
                _tmpThemeColor = cursor.getString(_cursorIndexOfThemeColor);
              }
              final int _tmpPrivacy;
              _tmpPrivacy = cursor.getInt(_cursorIndexOfPrivacy);
              final String _tmpJoinPasscode;
              if (cursor.isNull(_cursorIndexOfJoinPasscode)) {
                _tmpJoinPasscode = null;
              } else {
                _tmpJoinPasscode = cursor.getString(_cursorIndexOfJoinPasscode);
              }
              final int _tmpVisibility;
              _tmpVisibility = cursor.getInt(_cursorIndexOfVisibility);
              final String _tmpQuestion;
              if (cursor.isNull(_cursorIndexOfQuestion)) {
                _tmpQuestion = null;
              } else {
                _tmpQuestion = cursor.getString(_cursorIndexOfQuestion);
              }
              final EditingMedia _tmpCircleIcon;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCircleIcon)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCircleIcon);
              }
              _tmpCircleIcon = EditingMediaConverters.fromJson(_tmp_4);
              final String _tmpDraftId;
              _tmpDraftId = cursor.getString(_cursorIndexOfDraftId);
              final long _tmpOwnerId;
              _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
              final long _tmpCreatedTime;
              _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
              final long _tmpModifiedTime;
              _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime);
              // Arguments follow the same constructor order as in get, so both calls must change
              // together.
              _item = new CircleDraft(_tmpCircleId,_tmpName,_tmpTagline,_tmpBackground,_tmpBackgroundColor,_tmpIcon,_tmpLanguage,_tmpTagStrList,_tmpCategory,_tmpContentRegion,_tmpCategorySetTime,_tmpThemeColor,_tmpPrivacy,_tmpJoinPasscode,_tmpVisibility,_tmpQuestion,_tmpCircleIcon,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Reports no converter classes; the conversions this DAO needs are static calls written directly
  // into its mapping code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
