/*
 * Stores comment drafts as rows of the CommentDrafts SQLite table through Room, and reads them
 * back. update writes a whole draft with INSERT OR REPLACE. delete removes a draft by draftId. get
 * loads one draft, and getAll hands the paging library a factory for drafts filtered by owner. The
 * rich format, the media map, the media id list and the reply comment are stored as JSON text
 * through converter classes on write and parsed back on read, and get and getAll rebuild rows with
 * the same column-by-column steps.
 */
package com.zenlevo.mercury.db;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zenlevo.mercury.model.Comment;
import com.zenlevo.mercurymodel.RichFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;






/**
 * Implements CommentDraftDao over a single RoomDatabase. The insert adapter and the delete
 * statement are built once in the constructor and reused by every call.
 */
public final class CommentDraftDao_Impl implements CommentDraftDao {
    private final RoomDatabase __db;
    
    /**
     * Built once and used by update; it turns a CommentDraft into one bound INSERT OR REPLACE
     * statement.
     */
    private final EntityInsertionAdapter<CommentDraft> __insertionAdapterOfCommentDraft;
    
    /**
     * Acquired and released on each delete call, so the compiled DELETE statement is shared rather
     * than rebuilt.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    
    public CommentDraftDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCommentDraft = new EntityInsertionAdapter<CommentDraft>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indexes used in bind(): parentId is 1 and so on
                // up to modifiedTime at 10. Any column added here must be bound at the matching
                // index. OR REPLACE means a row that clashes on a key is replaced rather than
                // raising a constraint error.
                return "INSERT OR REPLACE INTO `CommentDrafts` (`parentId`,`content`,`richFormat`,`editingMediaMap`,`editingMediaIds`,`replyComment`,`draftId`,`ownerId`,`createdTime`,`modifiedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentDraft value) {
                // parentId is bound with no null check. The same holds for ownerId, createdTime
                // and modifiedTime below.
                stmt.bindLong(1, value.getParentId());
                // content may be absent and is stored as SQL NULL, which get and getAll turn back
                // into a null string.
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
                // The rich format is stored as converter-made JSON text. A null converter result
                // becomes SQL NULL rather than an empty string.
                final String _tmp = Converters.convertRichFormatToJson(value.getRichFormat());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // The read path throws when the map converter yields null, so the value stored
                // here must be one that EditingMediaMapConverters.fromJson turns back into a
                // non-null map.
                final String _tmp_1 = EditingMediaMapConverters.toJson(value.getEditingMediaMap());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // The same rule holds for the media id list: the read path requires a non-null
                // list back from ListOfStringsConverters.fromJson.
                final String _tmp_2 = ListOfStringsConverters.toJson(value.getEditingMediaIds());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // The reply comment has no non-null check on read, so a null result here
                // round-trips as a null reply.
                final String _tmp_3 = Converters.convertCommentToJson(value.getReplyComment());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                // draftId goes straight to bindString without the null branch used for the
                // nullable columns above.
                stmt.bindString(7, value.getDraftId());
                stmt.bindLong(8, value.getOwnerId());
                stmt.bindLong(9, value.getCreatedTime());
                stmt.bindLong(10, value.getModifiedTime());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every row whose draftId equals the bound argument. An unknown id matches
                // nothing and raises no error.
                final String _query = "DELETE FROM CommentDrafts WHERE draftId = ?";
                return _query;
            }
        };
    }

    @Override
    public void update(final CommentDraft post) {
        // Room checks here that this blocking call is not made inside a coroutine transaction; if
        // it is, an exception is thrown before any write.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insert throws, endTransaction runs without
        // setTransactionSuccessful and the write is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCommentDraft.insert(post);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String draftId) {
        __db.assertNotSuspendingTransaction();
        // The statement is taken from the shared slot and bound before the transaction opens. The
        // outer finally gives it back even when execution throws, so the next delete can acquire
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, draftId);
        try {
            __db.beginTransaction();
            try {
                // The count of rows removed is not returned to the caller.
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
    public CommentDraft get(final String draftId) {
        // The local copy of the pool is never read. acquire below takes a pooled query sized for
        // one bind argument, which finally releases.
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM CommentDrafts WHERE draftId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, draftId);
        __db.assertNotSuspendingTransaction();
        // Runs the SELECT at once on the calling thread, so get blocks until the row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are found by name, so the order of SELECT * does not matter. A missing
            // column throws here before any row is read.
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfRichFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "richFormat");
            final int _cursorIndexOfEditingMediaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "editingMediaMap");
            final int _cursorIndexOfEditingMediaIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editingMediaIds");
            final int _cursorIndexOfReplyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "replyComment");
            final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final CommentDraft _result;
            // Only the first matching row is used, and an empty result makes get return null
            // rather than throw.
            if(_cursor.moveToFirst()) {
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final RichFormat _tmpRichFormat;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfRichFormat)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRichFormat);
                }
                // The converter is given null when the column is NULL, and its result goes into
                // the draft unchecked.
                _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp);
                final Map<String, EditingMedia> _tmpEditingMediaMap;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEditingMediaMap)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfEditingMediaMap);
                }
                // A null map from the converter, for example from a NULL or unreadable column
                // depending on the converter, aborts the whole read with IllegalStateException
                // instead of building a draft.
                final Map<String, EditingMedia> _tmp_2 = EditingMediaMapConverters.fromJson(_tmp_1);
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, com.zenlevo.mercury.db.EditingMedia>', but it was NULL.");
                } else {
                    _tmpEditingMediaMap = _tmp_2;
                }
                final List<String> _tmpEditingMediaIds;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfEditingMediaIds)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfEditingMediaIds);
                }
                // The same non-null rule holds for the media id list.
                final List<String> _tmp_4 = ListOfStringsConverters.fromJson(_tmp_3);
                if (_tmp_4 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                } else {
                    _tmpEditingMediaIds = _tmp_4;
                }
                final Comment _tmpReplyComment;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfReplyComment)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfReplyComment);
                }
                // Unlike the map and the list, a null reply comment is accepted as is.
                _tmpReplyComment = Converters.convertJsonToComment(_tmp_5);
                final String _tmpDraftId;
                // draftId, ownerId and the two times are read without isNull checks, matching the
                // way bind() writes them.
                _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
                final long _tmpOwnerId;
                _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                final long _tmpModifiedTime;
                _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                // Constructor argument order must match the CommentDraft constructor: parent id,
                // content, format, map, ids, reply, draft id, owner, created and modified.
                _result = new CommentDraft(_tmpParentId,_tmpContent,_tmpRichFormat,_tmpEditingMediaMap,_tmpEditingMediaIds,_tmpReplyComment,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup steps run on every path, including the throws above, so the cursor
            // never leaks and the query returns to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, CommentDraft> getAll(final long ownerId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM CommentDrafts WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ownerId);
        return new DataSource.Factory<Integer, CommentDraft>() {
            @Override
            public LimitOffsetDataSource<CommentDraft> create() {
                // LimitOffsetDataSource runs the query a page at a time with LIMIT and OFFSET. The
                // table name lets Room's invalidation tracking mark the source invalid when
                // CommentDrafts changes, after which the paging library calls create() again for a
                // fresh source. For example, a page of 20 at position 40 reads rows 41 to 60 of
                // that owner's result.
                return new LimitOffsetDataSource<CommentDraft>(__db, _statement, false, true, "CommentDrafts") {
                    @Override
                    public List<CommentDraft> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int _cursorIndexOfRichFormat = CursorUtil.getColumnIndexOrThrow(cursor, "richFormat");
                        final int _cursorIndexOfEditingMediaMap = CursorUtil.getColumnIndexOrThrow(cursor, "editingMediaMap");
                        final int _cursorIndexOfEditingMediaIds = CursorUtil.getColumnIndexOrThrow(cursor, "editingMediaIds");
                        final int _cursorIndexOfReplyComment = CursorUtil.getColumnIndexOrThrow(cursor, "replyComment");
                        final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(cursor, "draftId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
                        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
                        // Sized from the page cursor's row count, so the list does not grow while
                        // rows are added.
                        final List<CommentDraft> _result = new ArrayList<CommentDraft>(cursor.getCount());
                        // The cursor starts before its first row, so the first moveToNext lands on
                        // row one and the loop ends after the last.
                        while(cursor.moveToNext()) {
                            final CommentDraft _item;
                            final long _tmpParentId;
                            _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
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
                            _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp);
                            final Map<String, EditingMedia> _tmpEditingMediaMap;
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfEditingMediaMap)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfEditingMediaMap);
                            }
                            // A single row whose map comes back null throws and fails the whole
                            // page, not just that draft.
                            final Map<String, EditingMedia> _tmp_2 = EditingMediaMapConverters.fromJson(_tmp_1);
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
                            // The same applies to the media id list, which must convert to a
                            // non-null list.
                            final List<String> _tmp_4 = ListOfStringsConverters.fromJson(_tmp_3);
                            if (_tmp_4 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                            } else {
                                _tmpEditingMediaIds = _tmp_4;
                            }
                            final Comment _tmpReplyComment;
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfReplyComment)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfReplyComment);
                            }
                            // Reply comments may be null per row without failing the page.
                            _tmpReplyComment = Converters.convertJsonToComment(_tmp_5);
                            final String _tmpDraftId;
                            _tmpDraftId = cursor.getString(_cursorIndexOfDraftId);
                            final long _tmpOwnerId;
                            _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
                            final long _tmpCreatedTime;
                            _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
                            final long _tmpModifiedTime;
                            _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime);
                            _item = new CommentDraft(_tmpParentId,_tmpContent,_tmpRichFormat,_tmpEditingMediaMap,_tmpEditingMediaIds,_tmpReplyComment,_tmpDraftId,_tmpOwnerId,_tmpCreatedTime,_tmpModifiedTime);
                            // Rows are added in cursor order, which is the order the paged query
                            // returns.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Returns an empty list: every converter this class uses is called through a static method, so
     * Room needs no converter instance for it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
