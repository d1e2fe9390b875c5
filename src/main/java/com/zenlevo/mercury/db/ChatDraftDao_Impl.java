/*
 * Stores, reads, lists and deletes chat draft rows in the ChatDrafts table of a Room database. A
 * ChatDraft is written with one INSERT OR REPLACE that has 23 positional parameters. The media
 * fields (background and icon), the tag list and the category are turned into JSON text by static
 * converter methods, and booleans are stored as 1 or 0. The three read paths all map cursor rows
 * back into a ChatDraft in the same way: get returns a single row, getAll returns a paged source
 * of rows, and getAllDraft returns a Flow that runs the query again each time the table changes.
 * Writes run inside a transaction that is committed only if the statement finishes without
 * throwing.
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
import java.util.concurrent.Callable;





import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;

/**
 * Implements ChatDraftDao on one RoomDatabase. Each method that blocks first calls
 * assertNotSuspendingTransaction, so these calls are not meant to run inside a suspending
 * transaction.
 */
public final class ChatDraftDao_Impl implements ChatDraftDao {
  /**
   * The database used for every query, transaction and table-invalidation hook in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and its binder. The SQL text comes from createQuery and each value
   * from bind, so the two must agree on the order of columns.
   */
  private final EntityInsertionAdapter<ChatDraft> __insertionAdapterOfChatDraft;

  /**
   * A reusable compiled DELETE. Callers take it with acquire and must hand it back with release so
   * that later deletes can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the insert adapter and the delete statement. No SQL runs until update, delete or a
   * query method is called.
   */
  public ChatDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDraft = new EntityInsertionAdapter<ChatDraft>(__db) {
      @Override
      public String createQuery() {
        // Parameter position N binds the Nth column in this list, for example position 20 is
        // draftId. Adding or reordering a column means changing both this list and the bind calls
        // below. When a row conflicts with an existing row on a key constraint, OR REPLACE removes
        // the old row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `ChatDrafts` (`threadId`,`type`,`title`,`background`,`icon`,`tagStrList`,`category`,`contentRegion`,`categorySetTime`,`backgroundColor`,`language`,`languageSetTime`,`senderAllowListEnabled`,`joinPermission`,`joinPasscode`,`discoverability`,`joinQuestion`,`parentCircleId`,`enableMembersInvite`,`draftId`,`ownerId`,`createdTime`,`modifiedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDraft value) {
        // Primitive fields such as threadId and type are bound directly and can never become NULL.
        stmt.bindLong(1, value.getThreadId());
        stmt.bindLong(2, value.getType());
        // A null title is stored as SQL NULL. It is not turned into an empty string.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp;
        // The background is stored as the JSON text returned by EditingMediaConverters.toJson. If
        // the converter returns null, the column is set to NULL, and get later passes that null
        // back to fromJson.
        _tmp = EditingMediaConverters.toJson(value.getBackground());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EditingMediaConverters.toJson(value.getIcon());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // The tag list is kept in a single text column as JSON. If the converter returns null,
        // NULL is stored.
        _tmp_2 = ListOfStringsConverters.toJson(value.getTagStrList());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        // The category is stored as JSON text through Converters. If the converter returns null,
        // the column is set to NULL, following the same rule as the media columns.
        _tmp_3 = Converters.convertCategoryToJson(value.getCategory());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // contentRegion, categorySetTime and languageSetTime are primitives, so a value of 0 is
        // stored as 0 and not as NULL.
        stmt.bindLong(8, value.getContentRegion());
        stmt.bindLong(9, value.getCategorySetTime());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundColor());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguage());
        }
        stmt.bindLong(12, value.getLanguageSetTime());
        final int _tmp_4;
        // The boolean is stored as an integer: true binds 1 and false binds 0. The read paths turn
        // any value other than zero back into true.
        _tmp_4 = value.getSenderAllowListEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // joinPermission is a nullable Integer. A null value stays NULL, which keeps "not set"
        // apart from a stored 0.
        if (value.getJoinPermission() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getJoinPermission());
        }
        if (value.getJoinPasscode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJoinPasscode());
        }
        // discoverability follows the same nullable-Integer rule as joinPermission. A null value
        // is stored as NULL and not as 0.
        if (value.getDiscoverability() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDiscoverability());
        }
        if (value.getJoinQuestion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getJoinQuestion());
        }
        // parentCircleId is a primitive long, so "no parent" can only be stored as a number, not
        // as NULL.
        stmt.bindLong(18, value.getParentCircleId());
        final int _tmp_5;
        // enableMembersInvite is stored like senderAllowListEnabled: false binds 0 and true binds
        // 1.
        _tmp_5 = value.getEnableMembersInvite() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        // draftId, ownerId and the two timestamps are bound without a null branch. Unlike title,
        // the code treats them as always present.
        stmt.bindString(20, value.getDraftId());
        stmt.bindLong(21, value.getOwnerId());
        stmt.bindLong(22, value.getCreatedTime());
        stmt.bindLong(23, value.getModifiedTime());
      }
    };
    // Builds the delete statement once. Its single placeholder takes the draftId of the row to
    // remove.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatDrafts WHERE draftId = ?";
        return _query;
      }
    };
  }

  @Override
  public void update(final ChatDraft chatDraft) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If this method is called inside an outer
    // transaction, the write joins that outer transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatDraft.insert(chatDraft);
      // The transaction must be marked successful before endTransaction runs. If insert throws,
      // this line is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally ends the transaction on both success and failure, so the
      // database is never left holding an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally returns it with release, so the next
    // delete can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound as a parameter and not joined into the SQL text. For example, id "abc" is
    // compared with draftId = 'abc' as a plain value.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows that executeUpdateDelete returns is discarded. Callers cannot
        // tell whether a row was actually removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs in the outermost finally, so the statement goes back to the pool even if the
      // transaction throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ChatDraft get(final String id) {
    final String _sql = "SELECT * FROM ChatDrafts WHERE draftId = ?";
    // The 1 is the number of bound arguments. The query object comes from a pool and is handed
    // back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter.
      // If a named column is missing, an exception is thrown before any row is read.
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStrList");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfContentRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegion");
      final int _cursorIndexOfCategorySetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySetTime");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfLanguageSetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSetTime");
      final int _cursorIndexOfSenderAllowListEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAllowListEnabled");
      final int _cursorIndexOfJoinPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "joinPermission");
      final int _cursorIndexOfJoinPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "joinPasscode");
      final int _cursorIndexOfDiscoverability = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverability");
      final int _cursorIndexOfJoinQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "joinQuestion");
      final int _cursorIndexOfParentCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCircleId");
      final int _cursorIndexOfEnableMembersInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMembersInvite");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final ChatDraft _result;
      // Only the first row is read. If several rows share the same draftId, the rest are ignored,
      // and an empty result leads to the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpThreadId;
        _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTitle;
        // Nullable text columns are checked with isNull first, so a stored NULL comes back as null
        // and not as some other value.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final EditingMedia _tmpBackground;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBackground);
        }
        // fromJson is called even when the column holds NULL, so the converter decides what a
        // missing background turns into.
        _tmpBackground = EditingMediaConverters.fromJson(_tmp);
        final EditingMedia _tmpIcon;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
        }
        _tmpIcon = EditingMediaConverters.fromJson(_tmp_1);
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
        // The category goes back through Converters in the same way. A NULL column passes null to
        // convertJsonToCategory.
        _tmpCategory = Converters.convertJsonToCategory(_tmp_3);
        final int _tmpContentRegion;
        _tmpContentRegion = _cursor.getInt(_cursorIndexOfContentRegion);
        final long _tmpCategorySetTime;
        _tmpCategorySetTime = _cursor.getLong(_cursorIndexOfCategorySetTime);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final long _tmpLanguageSetTime;
        _tmpLanguageSetTime = _cursor.getLong(_cursorIndexOfLanguageSetTime);
        final boolean _tmpSenderAllowListEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSenderAllowListEnabled);
        // Any value other than zero counts as true. A stored 1 and a stored 2 both read as true,
        // and only 0 reads as false.
        _tmpSenderAllowListEnabled = _tmp_4 != 0;
        final Integer _tmpJoinPermission;
        // The isNull check keeps a NULL joinPermission as a null Integer. Reading NULL with getInt
        // would not produce null.
        if (_cursor.isNull(_cursorIndexOfJoinPermission)) {
          _tmpJoinPermission = null;
        } else {
          _tmpJoinPermission = _cursor.getInt(_cursorIndexOfJoinPermission);
        }
        final String _tmpJoinPasscode;
        if (_cursor.isNull(_cursorIndexOfJoinPasscode)) {
          _tmpJoinPasscode = null;
        } else {
          _tmpJoinPasscode = _cursor.getString(_cursorIndexOfJoinPasscode);
        }
        final Integer _tmpDiscoverability;
        if (_cursor.isNull(_cursorIndexOfDiscoverability)) {
          _tmpDiscoverability = null;
        } else {
          _tmpDiscoverability = _cursor.getInt(_cursorIndexOfDiscoverability);
        }
        final String _tmpJoinQuestion;
        if (_cursor.isNull(_cursorIndexOfJoinQuestion)) {
          _tmpJoinQuestion = null;
        } else {
          _tmpJoinQuestion = _cursor.getString(_cursorIndexOfJoinQuestion);
        }
        final long _tmpParentCircleId;
        _tmpParentCircleId = _cursor.getLong(_cursorIndexOfParentCircleId);
        final boolean _tmpEnableMembersInvite;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnableMembersInvite);
        _tmpEnableMembersInvite = _tmp_5 != 0;
        final String _tmpDraftId;
        // draftId is read without an isNull check, which matches the way it is bound with no null
        // branch.
        _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        // The constructor arguments follow the same order as the 23 columns. Any change to
        // ChatDraft's constructor has to be reflected in this call and in the two copies in getAll
        // and getAllDraft.
        _result = new ChatDraft(_tmpThreadId,_tmpType,_tmpTitle,_tmpBackground,_tmpIcon,_tmpTagStrList,_tmpCategory,_tmpContentRegion,_tmpCategorySetTime,_tmpBackgroundColor,_tmpLanguage,_tmpLanguageSetTime,_tmpSenderAllowListEnabled,_tmpJoinPermission,_tmpJoinPasscode,_tmpDiscoverability,_tmpJoinQuestion,_tmpParentCircleId,_tmpEnableMembersInvite,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released on every exit path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ChatDraft> getAll(final long ownerId) {
    final String _sql = "SELECT * FROM ChatDrafts WHERE ownerId = ?";
    // One query object is acquired and bound here. Every data source that this factory creates
    // shares it, so ownerId is fixed when getAll is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    // The factory can be asked many times. Each call creates a new data source, which is how a
    // list refreshes after its old source is invalidated.
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET to the shared query to load each page. It
        // watches ChatDrafts and invalidates itself when that table changes. The false means page
        // loads are not wrapped in a transaction, and the true registers the table observer at
        // once.
        return new LimitOffsetDataSource<ChatDraft>(__db, _statement, false, true, "ChatDrafts") {
          @Override
          public List<ChatDraft> convertRows(Cursor cursor) {
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(cursor, "tagStrList");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int _cursorIndexOfContentRegion = CursorUtil.getColumnIndexOrThrow(cursor, "contentRegion");
            final int _cursorIndexOfCategorySetTime = CursorUtil.getColumnIndexOrThrow(cursor, "categorySetTime");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfLanguageSetTime = CursorUtil.getColumnIndexOrThrow(cursor, "languageSetTime");
            final int _cursorIndexOfSenderAllowListEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "senderAllowListEnabled");
            final int _cursorIndexOfJoinPermission = CursorUtil.getColumnIndexOrThrow(cursor, "joinPermission");
            final int _cursorIndexOfJoinPasscode = CursorUtil.getColumnIndexOrThrow(cursor, "joinPasscode");
            final int _cursorIndexOfDiscoverability = CursorUtil.getColumnIndexOrThrow(cursor, "discoverability");
            final int _cursorIndexOfJoinQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "joinQuestion");
            final int _cursorIndexOfParentCircleId = CursorUtil.getColumnIndexOrThrow(cursor, "parentCircleId");
            final int _cursorIndexOfEnableMembersInvite = CursorUtil.getColumnIndexOrThrow(cursor, "enableMembersInvite");
            final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(cursor, "draftId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
            // The list is sized to the number of rows in the cursor. For example, a page of 20
            // rows starts with capacity 20 and is never resized.
            final List<ChatDraft> _result = new ArrayList<ChatDraft>(cursor.getCount());
            // Unlike get, this loop reads every row the cursor holds. For each row it applies the
            // same null checks and converters and builds one ChatDraft.
            while(cursor.moveToNext()) {
              final ChatDraft _item;
              final long _tmpThreadId;
              _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final EditingMedia _tmpBackground;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfBackground)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfBackground);
              }
              _tmpBackground = EditingMediaConverters.fromJson(_tmp);
              final EditingMedia _tmpIcon;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfIcon)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfIcon);
              }
              _tmpIcon = EditingMediaConverters.fromJson(_tmp_1);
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
              final String _tmpBackgroundColor;
              if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackgroundColor = null;
              } else {
                _tmpBackgroundColor = cursor.getString(_cursorIndexOfBackgroundColor);
              }
              final String _tmpLanguage;
              if (cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
              }
              final long _tmpLanguageSetTime;
              _tmpLanguageSetTime = cursor.getLong(_cursorIndexOfLanguageSetTime);
              final boolean _tmpSenderAllowListEnabled;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfSenderAllowListEnabled);
              _tmpSenderAllowListEnabled = _tmp_4 != 0;
              final Integer _tmpJoinPermission;
              if (cursor.isNull(_cursorIndexOfJoinPermission)) {
                _tmpJoinPermission = null;
              } else {
                _tmpJoinPermission = cursor.getInt(_cursorIndexOfJoinPermission);
              }
              final String _tmpJoinPasscode;
              if (cursor.isNull(_cursorIndexOfJoinPasscode)) {
                _tmpJoinPasscode = null;
              } else {
                _tmpJoinPasscode = cursor.getString(_cursorIndexOfJoinPasscode);
              }
              final Integer _tmpDiscoverability;
              if (cursor.isNull(_cursorIndexOfDiscoverability)) {
                _tmpDiscoverability = null;
              } else {
                _tmpDiscoverability = cursor.getInt(_cursorIndexOfDiscoverability);
              }
              final String _tmpJoinQuestion;
              if (cursor.isNull(_cursorIndexOfJoinQuestion)) {
                _tmpJoinQuestion = null;
              } else {
                _tmpJoinQuestion = cursor.getString(_cursorIndexOfJoinQuestion);
              }
              final long _tmpParentCircleId;
              _tmpParentCircleId = cursor.getLong(_cursorIndexOfParentCircleId);
              final boolean _tmpEnableMembersInvite;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfEnableMembersInvite);
              _tmpEnableMembersInvite = _tmp_5 != 0;
              final String _tmpDraftId;
              _tmpDraftId = cursor.getString(_cursorIndexOfDraftId);
              final long _tmpOwnerId;
              _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
              final long _tmpCreatedTime;
              _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
              final long _tmpModifiedTime;
              _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime);
              _item = new ChatDraft(_tmpThreadId,_tmpType,_tmpTitle,_tmpBackground,_tmpIcon,_tmpTagStrList,_tmpCategory,_tmpContentRegion,_tmpCategorySetTime,_tmpBackgroundColor,_tmpLanguage,_tmpLanguageSetTime,_tmpSenderAllowListEnabled,_tmpJoinPermission,_tmpJoinPasscode,_tmpDiscoverability,_tmpJoinQuestion,_tmpParentCircleId,_tmpEnableMembersInvite,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Flow<List<ChatDraft>> getAllDraft(final long ownerId) {
    final String _sql = "SELECT * FROM ChatDrafts WHERE ownerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    // Each run of this callable performs one full read and returns a new list. The Flow calls it
    // for the first emission and after each invalidation.
    final Callable<List<ChatDraft>> _callable = new Callable<List<ChatDraft>>() {
      @Override
      public List<ChatDraft> call() throws Exception {
        // A new cursor is opened on every run, while the same bound statement is reused. That is
        // why the statement is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTagStrList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStrList");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfContentRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegion");
          final int _cursorIndexOfCategorySetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySetTime");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLanguageSetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSetTime");
          final int _cursorIndexOfSenderAllowListEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAllowListEnabled");
          final int _cursorIndexOfJoinPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "joinPermission");
          final int _cursorIndexOfJoinPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "joinPasscode");
          final int _cursorIndexOfDiscoverability = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverability");
          final int _cursorIndexOfJoinQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "joinQuestion");
          final int _cursorIndexOfParentCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCircleId");
          final int _cursorIndexOfEnableMembersInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMembersInvite");
          final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          // An owner with no drafts yields an empty list, not null. Each later change to the table
          // produces a newly built list.
          final List<ChatDraft> _result = new ArrayList<ChatDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatDraft _item;
            final long _tmpThreadId;
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EditingMedia _tmpBackground;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBackground);
            }
            _tmpBackground = EditingMediaConverters.fromJson(_tmp);
            final EditingMedia _tmpIcon;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
            }
            _tmpIcon = EditingMediaConverters.fromJson(_tmp_1);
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
            _tmpContentRegion = _cursor.getInt(_cursorIndexOfContentRegion);
            final long _tmpCategorySetTime;
            _tmpCategorySetTime = _cursor.getLong(_cursorIndexOfCategorySetTime);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final long _tmpLanguageSetTime;
            _tmpLanguageSetTime = _cursor.getLong(_cursorIndexOfLanguageSetTime);
            final boolean _tmpSenderAllowListEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSenderAllowListEnabled);
            _tmpSenderAllowListEnabled = _tmp_4 != 0;
            final Integer _tmpJoinPermission;
            if (_cursor.isNull(_cursorIndexOfJoinPermission)) {
              _tmpJoinPermission = null;
            } else {
              _tmpJoinPermission = _cursor.getInt(_cursorIndexOfJoinPermission);
            }
            final String _tmpJoinPasscode;
            if (_cursor.isNull(_cursorIndexOfJoinPasscode)) {
              _tmpJoinPasscode = null;
            } else {
              _tmpJoinPasscode = _cursor.getString(_cursorIndexOfJoinPasscode);
            }
            final Integer _tmpDiscoverability;
            if (_cursor.isNull(_cursorIndexOfDiscoverability)) {
              _tmpDiscoverability = null;
            } else {
              _tmpDiscoverability = _cursor.getInt(_cursorIndexOfDiscoverability);
            }
            final String _tmpJoinQuestion;
            if (_cursor.isNull(_cursorIndexOfJoinQuestion)) {
              _tmpJoinQuestion = null;
            } else {
              _tmpJoinQuestion = _cursor.getString(_cursorIndexOfJoinQuestion);
            }
            final long _tmpParentCircleId;
            _tmpParentCircleId = _cursor.getLong(_cursorIndexOfParentCircleId);
            final boolean _tmpEnableMembersInvite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEnableMembersInvite);
            _tmpEnableMembersInvite = _tmp_5 != 0;
            final String _tmpDraftId;
            _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item = new ChatDraft(_tmpThreadId,_tmpType,_tmpTitle,_tmpBackground,_tmpIcon,_tmpTagStrList,_tmpCategory,_tmpContentRegion,_tmpCategorySetTime,_tmpBackgroundColor,_tmpLanguage,_tmpLanguageSetTime,_tmpSenderAllowListEnabled,_tmpJoinPermission,_tmpJoinPasscode,_tmpDiscoverability,_tmpJoinQuestion,_tmpParentCircleId,_tmpEnableMembersInvite,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next re-run.
          _cursor.close();
        }
      }

      // The pooled query is released once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Flow that re-runs the callable whenever the ChatDrafts table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatDrafts"}, _callable);
  }

  /**
   * Returns an empty list, so the database is not asked to supply any type-converter instances for
   * this DAO. The converters used above are all called as static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
