/*
 * Keeps each owner's search history in the SearchTerms table and serves it to the Paging library.
 * Writes go through a single upsert adapter and a shared per-owner delete statement, each run in
 * its own transaction. The two read methods bind their query once and return a DataSource.Factory.
 * Each data source that factory creates reruns the bound query page by page, watches SearchTerms
 * for changes, and maps rows to SearchTerm newest createdTime first.
 */
package com.zenlevo.mercury.db;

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
import java.util.TreeMap;






public final class SearchTermDao_Impl implements SearchTermDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SearchTerm> __insertionAdapterOfSearchTerm;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchTermDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfSearchTerm = new EntityInsertionAdapter<SearchTerm>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that the new one conflicts with on a
                // uniqueness constraint, then inserts, so a repeated term can overwrite its older
                // row.
                return "INSERT OR REPLACE INTO `SearchTerms` (`term`,`ownerId`,`createdTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
                // bindString rejects null with IllegalArgumentException, so a SearchTerm without a
                // term fails here and the transaction rolls back.
                stmt.bindString(1, value.getTerm());
                stmt.bindLong(2, value.getOwnerId());
                stmt.bindLong(3, value.getCreatedTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SearchTerms WHERE ownerId = ?";
                return _query;
            }
        };
    }

    @Override
    public void update(final SearchTerm searchTerm) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Despite the method name this is an insert; the statement's OR REPLACE makes it act
            // as an upsert.
            __insertionAdapterOfSearchTerm.insert(searchTerm);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final long ownerId) {
        __db.assertNotSuspendingTransaction();
        // Bound outside the try; the outer finally releases the shared statement even if the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        _stmt.bindLong(1, ownerId);
        try {
            __db.beginTransaction();
            try {
                // Only this owner's rows are removed; other owners' history is untouched.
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
    public DataSource.Factory findMatchedList(final String term, final long ownerId) {
        TreeMap map = RoomSQLiteQuery.queryPool;
        // The bound term is a prefix: "cat" matches "catalog", and a % or _ inside it also acts as
        // a wildcard. Under SQLite's default rules, ASCII letters also match case-insensitively,
        // so "CAT" matches too.
        final String _sql = "SELECT * FROM SearchTerms WHERE term LIKE ? || '%' AND ownerId = ? ORDER BY createdTime DESC";
        // Two arguments are reserved: the term for the LIKE prefix, then the owner.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Bound when findMatchedList is called, not when a page loads, so a null term fails
        // immediately.
        _statement.bindString(_argIndex, term);
        _argIndex = 2;
        _statement.bindLong(_argIndex, ownerId);
        // The factory captures the one bound statement, so every data source it creates reuses the
        // same term and owner.
        return new DataSource.Factory() {
            @Override
            public LimitOffsetDataSource create(					) {
                // The arguments are the database, the query, false so page queries do not run
                // inside a transaction, true so the table observer registers immediately, and the
                // table to watch; any write to SearchTerms invalidates the source and the pager
                // asks the factory for a new one.
                return new LimitOffsetDataSource(__db, _statement, false, true, "SearchTerms") {
                    @Override
                    public List<SearchTerm> convertRows(final Cursor cursor) {
                        // Called for each loaded page, so column indices are looked up again on
                        // every page cursor.
                        final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(cursor, "term");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
                        final List<SearchTerm> _result = new ArrayList<SearchTerm>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final SearchTerm _item;
                            final String _tmpTerm;
                            // Read without a null check; the insert path never stores a null term
                            // because bindString rejects it.
                            _tmpTerm = cursor.getString(_cursorIndexOfTerm);
                            final long _tmpOwnerId;
                            _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
                            final long _tmpCreatedTime;
                            _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
                            _item = new SearchTerm(_tmpTerm,_tmpOwnerId,_tmpCreatedTime);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory getAll(final long ownerId) {
        TreeMap map = RoomSQLiteQuery.queryPool;
        // Same ordering as findMatchedList but without the prefix filter, so every term of the
        // owner pages through newest first.
        final String _sql = "SELECT * FROM SearchTerms WHERE ownerId = ? ORDER BY createdTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ownerId);
        return new DataSource.Factory() {
            @Override
            public LimitOffsetDataSource create(					) {
                return new LimitOffsetDataSource(__db, _statement, false, true, "SearchTerms") {
                    @Override
                    public List<SearchTerm> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(cursor, "term");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
                        final List<SearchTerm> _result = new ArrayList<SearchTerm>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final SearchTerm _item;
                            final String _tmpTerm;
                            _tmpTerm = cursor.getString(_cursorIndexOfTerm);
                            final long _tmpOwnerId;
                            _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
                            final long _tmpCreatedTime;
                            _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
                            _item = new SearchTerm(_tmpTerm,_tmpOwnerId,_tmpCreatedTime);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * No type converters are needed, since all three columns are plain text or integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
