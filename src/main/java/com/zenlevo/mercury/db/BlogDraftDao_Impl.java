/*
 * Stores and reads post drafts in the BlogDrafts table through Room. Each write runs in its own
 * transaction. update goes through the insertion adapter. Each delete acquires a shared
 * precompiled statement, binds its keys by position, runs it and hands it back. Single-row reads
 * go through __queryFirst, and lists and pages go through __convertRows. Both map rows with one
 * converter that decodes the text columns through converter classes. The two count methods return
 * LiveData that runs its query again when the table changes.
 */
package com.zenlevo.mercury.db;

import androidx.lifecycle.LiveData;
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

import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.model.Circle;
import com.zenlevo.mercury.model.EditPoll;
import com.zenlevo.mercury.model.Merch;
import com.zenlevo.mercury.model.NFT;
import com.zenlevo.mercury.model.UserCollection;
import com.zenlevo.mercurymodel.RichFormat;
import com.zenlevo.mercurymodel.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * DAO for BlogDrafts. update() writes through the INSERT OR REPLACE adapter in BlogDraftDao_Impl$1;
 * the other statements are the queries declared on BlogDraftDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlogDraftDao_Impl implements BlogDraftDao {
  // All statements, transactions and the invalidation tracker go through this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlogDraft> __insertionAdapterOfBlogDraft;

  // Each SharedSQLiteStatement reuses one compiled statement while it is free. Callers must
  // release it after use so the next acquire can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBlogId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserDesc;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllThreadDesc;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCircleDesc;

  // The constructor only creates the statement holders; none is compiled until its first acquire.
  public BlogDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlogDraft = new BlogDraftDao_Impl$1(this, __db);
    // createQuery supplies fixed SQL text; the placeholders are filled on each call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BlogDrafts where draftId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBlogId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both blogId and ownerId must match, so one owner's delete never reaches another owner's
        // draft for the same blog.
        final String _query = "delete from BlogDrafts where blogId = ? and ownerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserDesc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: deleteAllUserDesc(42) removes every description draft of owner 42, whatever its
        // thread, circle or blog, and leaves that owner's other drafts alone.
        final String _query = "delete from BlogDrafts where ownerId = ? and isDescription = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllThreadDesc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BlogDrafts where ownerId = ? and threadId = ? and isDescription = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCircleDesc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BlogDrafts where ownerId = ? and circleId = ? and isDescription = 1";
        return _query;
      }
    };
  }

  @Override
  public void update(final BlogDraft draft) {
    // Fails fast when called from inside a coroutine-based Room transaction instead of blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
      // endTransaction in finally rolls the write back and the exception propagates.
      __insertionAdapterOfBlogDraft.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String draftId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. The outer finally releases
    // it even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, draftId);
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is ignored, so deleting an id that does not exist just removes
        // nothing.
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
  public void deleteByBlogId(final long blogId, final long ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBlogId.acquire();
    int _argIndex = 1;
    // Placeholders are numbered from 1 in SQL order: blogId first, ownerId second.
    _stmt.bindLong(_argIndex, blogId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ownerId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByBlogId.release(_stmt);
    }
  }

  @Override
  public void deleteAllUserDesc(final long ownerId) {
    // Same steps as delete: acquire, bind, run in a transaction, then release in the outer
    // finally.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserDesc.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ownerId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUserDesc.release(_stmt);
    }
  }

  // The statement names ownerId first, so the arguments are bound in that order.
  @Override
  public void deleteAllThreadDesc(final long threadId, final long ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllThreadDesc.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, threadId);
    try {
      __db.beginTransaction();
      try {
        // Only description drafts of this owner with this threadId are removed; those with another
        // threadId stay.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllThreadDesc.release(_stmt);
    }
  }

  @Override
  public void deleteAllCircleDesc(final long circleId, final long ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCircleDesc.acquire();
    int _argIndex = 1;
    // As in deleteAllThreadDesc, ownerId fills position 1 because the SQL names it first, and
    // circleId fills position 2.
    _stmt.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, circleId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCircleDesc.release(_stmt);
    }
  }

  @Override
  public BlogDraft get(final String draftId) {
    final String _sql = "select * from BlogDrafts where draftId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for one argument, and __queryFirst
    // returns it to the pool after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, draftId);
    return __queryFirst(_statement);
  }

  @Override
  public BlogDraft getNewUserDescDraft(final long ownerId) {
    // No order is given, so when the owner has several description drafts, the one returned is
    // whichever row the cursor yields first.
    final String _sql = "select * from BlogDrafts where ownerId = ? and isDescription = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    return __queryFirst(_statement);
  }

  @Override
  public BlogDraft getNewThreadDescDraft(final long threadId, final long ownerId) {
    // ownerId is bound first and threadId second, following the order of the placeholders rather
    // than the parameter list.
    final String _sql = "select * from BlogDrafts where ownerId = ? and threadId = ? and isDescription = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, threadId);
    return __queryFirst(_statement);
  }

  @Override
  public BlogDraft getNewCircleDescDraft(final long circleId, final long ownerId) {
    final String _sql = "select * from BlogDrafts where ownerId = ? and circleId = ? and isDescription = 1";
    // Same pattern as the thread query, with circleId in position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, circleId);
    return __queryFirst(_statement);
  }

  @Override
  public LiveData<Integer> getDraftCount(final long ownerId, final long blogId) {
    final String _sql = "select count(*) from BlogDrafts where ownerId = ? and blogId = ?";
    // Observers receive the count. For example, two drafts of blog 7 owned by user 3 emit 2, and a
    // later matching insert triggers a new query that emits 3.
    return __countLiveData(_sql, ownerId, blogId);
  }

  @Override
  public LiveData<Integer> getCircleDraftCount(final long ownerId, final long blogId) {
    final String _sql = "select count(*) from BlogDrafts where ownerId = ? and blogId = ?";
    return __countLiveData(_sql, ownerId, blogId);
  }

  // @Transaction: the rows are read inside one transaction, committed once the list is built.
  @Override
  public List<BlogDraft> getAllAnnouncementOrBlogPureList(final long ownerId, final long threadId,
      final long circleId) {
    final String _sql = "select * from BlogDrafts where ownerId = ? and circleId = ? and blogId = ? order by draftId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, circleId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, threadId);
    // The check runs after binding but before the transaction opens, so misuse fails before any
    // database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // The list is fully built before the commit. The finally blocks close the cursor and
        // release the pooled query before endTransaction runs.
        final List<BlogDraft> _result = __convertRows(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, BlogDraft> getAllAnnouncementOrBlog(final long ownerId,
      final long threadId, final long circleId) {
    final String _sql = "select * from BlogDrafts where ownerId = ? and circleId = ? and blogId = ? order by draftId desc";
    // The factory keeps the bound query for its whole life instead of releasing it after one use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, circleId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, threadId);
    // The query is bound once, outside create, so every DataSource this factory builds pages the
    // same arguments. When BlogDrafts changes, the source is invalidated and the paging library
    // asks the factory for a new one.
    return new DataSource.Factory<Integer, BlogDraft>() {
      @Override
      public LimitOffsetDataSource<BlogDraft> create() {
        // The two true flags run each page load in a transaction and register the table observer
        // at once. Pages are cut from the SQL above with LIMIT and OFFSET.
        return new LimitOffsetDataSource<BlogDraft>(__db, _statement, true, true, "BlogDrafts") {
          @Override
          public List<BlogDraft> convertRows(Cursor cursor) {
            // Each page's cursor is mapped by the same converter as the list query, so paged and
            // unpaged results are built the same way.
            return __convertRows(cursor);
          }
        };
      }
    };
  }

  // The count query is bound once and kept for every refresh; the LiveData runs it again whenever
  // the table changes, and the query is released when the callable is collected.
  private LiveData<Integer> __countLiveData(final String _sql, final long ownerId,
      final long blogId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, blogId);
    // false runs the callable outside a transaction. Only BlogDrafts is watched, so changes to
    // other tables never refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BlogDrafts"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each refresh opens a fresh cursor on the shared bound statement and closes it before
        // returning the value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // An empty cursor or a NULL first column gives a null Integer rather than 0, so
          // observers must accept null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the first row, or gives null when no row matches.
  private BlogDraft __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil for the cursor as it is. The cursor is read and closed before returning,
    // so nothing outlives the call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final BlogDraft _result;
      if (_cursor.moveToFirst()) {
        // Only the first row is converted; any further matches are ignored.
        _result = __entityCursorConverter_comZenlevoMercuryDbBlogDraft(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The release happens after the cursor is closed and returns the query object to the pool
      // for the next acquire.
      _statement.release();
    }
  }

  private List<BlogDraft> __convertRows(final Cursor cursor) {
    // The cursor's count presizes the list. moveToNext on a fresh cursor visits every row once,
    // and an empty cursor gives an empty list, never null.
    final List<BlogDraft> _result = new ArrayList<BlogDraft>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(__entityCursorConverter_comZenlevoMercuryDbBlogDraft(cursor));
    }
    return _result;
  }

  // Maps the cursor's current row, column by name, in the order of the BlogDraft constructor and
  // of the insert in BlogDraftDao_Impl$1.
  private BlogDraft __entityCursorConverter_comZenlevoMercuryDbBlogDraft(final Cursor cursor) {
    // Column indexes are looked up by name for each row, so the mapping does not depend on column
    // order. getColumnIndexOrThrow fails if any column is missing from the result.
    final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(cursor, "blogId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(cursor, "circleId");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfRichFormat = CursorUtil.getColumnIndexOrThrow(cursor, "richFormat");
    final int _cursorIndexOfEditingMediaMap = CursorUtil.getColumnIndexOrThrow(cursor, "editingMediaMap");
    final int _cursorIndexOfEditingMediaIds = CursorUtil.getColumnIndexOrThrow(cursor, "editingMediaIds");
    final int _cursorIndexOfEditingPollMap = CursorUtil.getColumnIndexOrThrow(cursor, "editingPollMap");
    final int _cursorIndexOfUploadedPollMap = CursorUtil.getColumnIndexOrThrow(cursor, "uploadedPollMap");
    final int _cursorIndexOfCircleList = CursorUtil.getColumnIndexOrThrow(cursor, "circleList");
    final int _cursorIndexOfSharedChat = CursorUtil.getColumnIndexOrThrow(cursor, "sharedChat");
    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
    final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
    final int _cursorIndexOfIsDescription = CursorUtil.getColumnIndexOrThrow(cursor, "isDescription");
    final int _cursorIndexOfCommentPermissionType = CursorUtil.getColumnIndexOrThrow(cursor, "commentPermissionType");
    final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(cursor, "draftId");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
    final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
    final int _cursorIndexOfShareMerch = CursorUtil.getColumnIndexOrThrow(cursor, "shareMerch");
    final int _cursorIndexOfShareNFT = CursorUtil.getColumnIndexOrThrow(cursor, "shareNFT");
    final int _cursorIndexOfShareMyTreasures = CursorUtil.getColumnIndexOrThrow(cursor, "shareMyTreasures");
    final int _cursorIndexOfShareMyTreasuresOwner = CursorUtil.getColumnIndexOrThrow(cursor, "shareMyTreasuresOwner");
    final int _cursorIndexOfShareObjectType = CursorUtil.getColumnIndexOrThrow(cursor, "shareObjectType");
    final int _cursorIndexOfShareObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "shareObjectId");
    final long _tmpBlogId;
    _tmpBlogId = cursor.getLong(_cursorIndexOfBlogId);
    final String _tmpTitle;
    // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java null
    // without going through getString.
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final long _tmpThreadId;
    _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId);
    final long _tmpCircleId;
    _tmpCircleId = cursor.getLong(_cursorIndexOfCircleId);
    final String _tmpContent;
    if (cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final RichFormat _tmpRichFormat;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfRichFormat)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfRichFormat);
    }
    // The converter receives the raw text, or null for a NULL column. Its result is kept without a
    // null check, so the draft may hold a null RichFormat.
    _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp);
    final Map<String, EditingMedia> _tmpEditingMediaMap;
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfEditingMediaMap)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfEditingMediaMap);
    }
    final Map<String, EditingMedia> _tmp_2 = EditingMediaMapConverters.fromJson(_tmp_1);
    // Unlike richFormat, this map is required. A null from the converter fails the whole row with
    // IllegalStateException, and editingMediaIds and circleList below follow the same rule.
    if (_tmp_2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, com.zenlevo.mercury.db.EditingMedia>', but it was NULL.");
    } else {
      _tmpEditingMediaMap = _tmp_2;
    }
    final List<String> _tmpEditingMediaIds;
    final String _tmp_3;
    if (cursor.isNull(_cursorIndexOfEditingMediaIds)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getString(_cursorIndexOfEditingMediaIds);
    }
    final List<String> _tmp_4 = ListOfStringsConverters.fromJson(_tmp_3);
    if (_tmp_4 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
    } else {
      _tmpEditingMediaIds = _tmp_4;
    }
    final Map<String, EditPoll> _tmpEditingPollMap;
    final String _tmp_5;
    if (cursor.isNull(_cursorIndexOfEditingPollMap)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = cursor.getString(_cursorIndexOfEditingPollMap);
    }
    // The two poll maps and the shared chat keep whatever their converters return, null included.
    _tmpEditingPollMap = EditPollMapConverters.fromJson(_tmp_5);
    final Map<String, EditPoll> _tmpUploadedPollMap;
    final String _tmp_6;
    if (cursor.isNull(_cursorIndexOfUploadedPollMap)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = cursor.getString(_cursorIndexOfUploadedPollMap);
    }
    _tmpUploadedPollMap = EditPollMapConverters.fromJson(_tmp_6);
    final List<Circle> _tmpCircleList;
    final String _tmp_7;
    if (cursor.isNull(_cursorIndexOfCircleList)) {
      _tmp_7 = null;
    } else {
      _tmp_7 = cursor.getString(_cursorIndexOfCircleList);
    }
    final List<Circle> _tmp_8 = ListOfCircleSnippetConverters.fromJson(_tmp_7);
    if (_tmp_8 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zenlevo.mercury.model.Circle>', but it was NULL.");
    } else {
      _tmpCircleList = _tmp_8;
    }
    final Chat _tmpSharedChat;
    final String _tmp_9;
    if (cursor.isNull(_cursorIndexOfSharedChat)) {
      _tmp_9 = null;
    } else {
      _tmp_9 = cursor.getString(_cursorIndexOfSharedChat);
    }
    _tmpSharedChat = ChatConverters.fromJson(_tmp_9);
    final int _tmpVisibility;
    // visibility and commentPermissionType come back as plain ints and are passed on without
    // interpretation.
    _tmpVisibility = cursor.getInt(_cursorIndexOfVisibility);
    final EditingMedia _tmpBackground;
    final String _tmp_10;
    if (cursor.isNull(_cursorIndexOfBackground)) {
      _tmp_10 = null;
    } else {
      _tmp_10 = cursor.getString(_cursorIndexOfBackground);
    }
    // background and cover both go through EditingMediaConverters.fromJson and, like the optional
    // maps, keep a null result.
    _tmpBackground = EditingMediaConverters.fromJson(_tmp_10);
    final String _tmpBackgroundColor;
    if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
      _tmpBackgroundColor = null;
    } else {
      _tmpBackgroundColor = cursor.getString(_cursorIndexOfBackgroundColor);
    }
    final EditingMedia _tmpCover;
    final String _tmp_11;
    if (cursor.isNull(_cursorIndexOfCover)) {
      _tmp_11 = null;
    } else {
      _tmp_11 = cursor.getString(_cursorIndexOfCover);
    }
    _tmpCover = EditingMediaConverters.fromJson(_tmp_11);
    final boolean _tmpIsDescription;
    final int _tmp_12;
    _tmp_12 = cursor.getInt(_cursorIndexOfIsDescription);
    // The boolean is stored as an integer, and any nonzero value reads as true: 1 gives true, 0
    // gives false.
    _tmpIsDescription = _tmp_12 != 0;
    final int _tmpCommentPermissionType;
    _tmpCommentPermissionType = cursor.getInt(_cursorIndexOfCommentPermissionType);
    final String _tmpDraftId;
    _tmpDraftId = cursor.getString(_cursorIndexOfDraftId);
    final long _tmpOwnerId;
    _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
    final long _tmpCreatedTime;
    _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
    final long _tmpModifiedTime;
    _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime);
    final Merch _tmpShareMerch;
    final String _tmp_13;
    if (cursor.isNull(_cursorIndexOfShareMerch)) {
      _tmp_13 = null;
    } else {
      _tmp_13 = cursor.getString(_cursorIndexOfShareMerch);
    }
    _tmpShareMerch = NftConverters.fromJson(_tmp_13);
    final NFT _tmpShareNFT;
    final String _tmp_14;
    if (cursor.isNull(_cursorIndexOfShareNFT)) {
      _tmp_14 = null;
    } else {
      _tmp_14 = cursor.getString(_cursorIndexOfShareNFT);
    }
    _tmpShareNFT = NftConverters.fromNFTJson(_tmp_14);
    final List<UserCollection> _tmpShareMyTreasures;
    final String _tmp_15;
    if (cursor.isNull(_cursorIndexOfShareMyTreasures)) {
      _tmp_15 = null;
    } else {
      _tmp_15 = cursor.getString(_cursorIndexOfShareMyTreasures);
    }
    // The treasures list and its owner are decoded separately, and either may be null.
    _tmpShareMyTreasures = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15);
    final User _tmpShareMyTreasuresOwner;
    final String _tmp_16;
    if (cursor.isNull(_cursorIndexOfShareMyTreasuresOwner)) {
      _tmp_16 = null;
    } else {
      _tmp_16 = cursor.getString(_cursorIndexOfShareMyTreasuresOwner);
    }
    _tmpShareMyTreasuresOwner = UserConverters.fromJson(_tmp_16);
    // shareObjectType and shareObjectId use boxed types so that a NULL column stays null instead
    // of becoming 0.
    final Integer _tmpShareObjectType;
    if (cursor.isNull(_cursorIndexOfShareObjectType)) {
      _tmpShareObjectType = null;
    } else {
      _tmpShareObjectType = cursor.getInt(_cursorIndexOfShareObjectType);
    }
    final Long _tmpShareObjectId;
    if (cursor.isNull(_cursorIndexOfShareObjectId)) {
      _tmpShareObjectId = null;
    } else {
      _tmpShareObjectId = cursor.getLong(_cursorIndexOfShareObjectId);
    }
    // Several neighbouring arguments share a type, such as blogId, threadId and circleId as longs.
    // A reordering here would still compile while putting values into the wrong fields.
    return new BlogDraft(_tmpBlogId,_tmpTitle,_tmpThreadId,_tmpCircleId,_tmpContent,_tmpRichFormat,_tmpEditingMediaMap,_tmpEditingMediaIds,_tmpEditingPollMap,_tmpUploadedPollMap,_tmpCircleList,_tmpSharedChat,_tmpVisibility,_tmpBackground,_tmpBackgroundColor,_tmpCover,_tmpIsDescription,_tmpCommentPermissionType,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime,_tmpShareMerch,_tmpShareNFT,_tmpShareMyTreasures,_tmpShareMyTreasuresOwner,_tmpShareObjectType,_tmpShareObjectId);
  }

  // The converters are called statically, so the database supplies no converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
