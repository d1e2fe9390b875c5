/*
 * Stores and reads per-owner reaction stickers in the reaction_sticker table through Room. The
 * constructor compiles three statements once and keeps them in fields: an insert that skips
 * conflicting rows, a per-owner delete and a timestamp update. Each write method borrows one of
 * them, binds its arguments and runs it in its own transaction. Sticker media crosses the boundary
 * as JSON text through Converters in both directions. Both read queries rebuild ReactionSticker
 * objects newest first by modified_time, and updateStickerUsed wraps the inherited logic so that
 * all of its writes commit or roll back together.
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

import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;





/**
 * Extends the abstract ReactionStickerDao rather than implementing an interface, so a concrete
 * base method like updateStickerUsed can be overridden here and reached through super.
 */
public final class ReactionStickerDao_Impl extends ReactionStickerDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert; its bind callback fills the five
     * placeholders in column order.
     */
    private final EntityInsertionAdapter<ReactionSticker> __insertionAdapterOfReactionSticker;

    /**
     * Shared compiled DELETE; callers must pair each acquire with a release so the next caller can
     * reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearRecentStickers;

    private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTime;

    public ReactionStickerDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfReactionSticker = new EntityInsertionAdapter<ReactionSticker>(db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness constraint on the table is
                // silently skipped instead of failing the transaction.
                return "INSERT OR IGNORE INTO `reaction_sticker` (`owner_id`,`sticker_id`,`sticker_name`,`sticker_media`,`modified_time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReactionSticker value) {
                // Placeholder indices follow the column list above: 1 owner, 2 sticker, 3 name, 4
                // media JSON, 5 modified time.
                stmt.bindLong(1, value.getOwnerId());
                stmt.bindLong(2, value.getStickerId());
                if (value.getStickerName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStickerName());
                }
                // The media object is stored as JSON text; a null result from the converter
                // becomes SQL NULL rather than an empty string.
                final String _tmp = Converters.convertMediaToJson(value.getStickerMedia());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, value.getModifiedTime());
            }
        };
        this.__preparedStmtOfClearRecentStickers = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reaction_sticker WHERE owner_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateModifiedTime = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE reaction_sticker SET modified_time = ? WHERE owner_id = ? AND sticker_id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertSticker(final ReactionSticker reactionSticker) {
        // Throws if the caller is already inside a suspending (coroutine) Room transaction, where
        // this blocking transaction cannot safely nest.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when OR IGNORE skipped the row, so callers can tell a
            // duplicate from a fresh insert.
            long _result = __insertionAdapterOfReactionSticker.insertAndReturnId(reactionSticker);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertStickers(final List<ReactionSticker> stickers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All stickers go in under one transaction: an exception on any row leaves
            // setTransactionSuccessful unreached and none of the list is committed, while
            // conflicting rows are just skipped.
            __insertionAdapterOfReactionSticker.insert(stickers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearRecentStickers(final long ownerId) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the try, and the outer finally returns it to the shared
        // pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecentStickers.acquire();
        _stmt.bindLong(1, ownerId);
        try {
            __db.beginTransaction();
            try {
                // Removes every row for this owner regardless of count; an owner with no rows is a
                // no-op.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearRecentStickers.release(_stmt);
        }
    }

    @Override
    public void updateModifiedTime(final long ownerId, final long stickerId, final long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTime.acquire();
        // Bind order matches the SQL: 1 new time, 2 owner, 3 sticker. Swapping owner and sticker
        // would silently update nothing.
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, ownerId);
        _stmt.bindLong(3, stickerId);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so an owner and sticker pair with no row is
                // not reported.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateModifiedTime.release(_stmt);
        }
    }

    @Override
    public List<ReactionSticker> recentStickers(final long ownerId) {
        TreeMap map = RoomSQLiteQuery.queryPool;
        // Newest four only: with modified times 50, 40, 30, 20 and 10, the row with 10 is dropped.
        // An owner with no rows yields an empty list.
        final String _sql = "SELECT * FROM reaction_sticker WHERE owner_id = ? ORDER BY modified_time DESC LIMIT 4";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ownerId);
        __db.assertNotSuspendingTransaction();
        // The cursor read runs inside a transaction that is marked successful only after every row
        // has been mapped.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Indices are resolved by name once per query; a missing column throws before any
                // row is read.
                final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
                final int _cursorIndexOfStickerName = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_name");
                final int _cursorIndexOfStickerMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_media");
                final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
                // The list is presized to the cursor's row count, which the LIMIT caps at four.
                final List<ReactionSticker> _result = new ArrayList<ReactionSticker>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ReactionSticker _item;
                    final long _tmpOwnerId;
                    _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                    final long _tmpStickerId;
                    _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
                    final String _tmpStickerName;
                    // A NULL name stays null on the object instead of becoming an empty string.
                    if (_cursor.isNull(_cursorIndexOfStickerName)) {
                        _tmpStickerName = null;
                    } else {
                        _tmpStickerName = _cursor.getString(_cursorIndexOfStickerName);
                    }
                    final Media _tmpStickerMedia;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfStickerMedia)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStickerMedia);
                    }
                    // The converter is called even when the column is NULL, so it receives null in
                    // that case.
                    _tmpStickerMedia = Converters.convertJsonToMedia(_tmp);
                    final long _tmpModifiedTime;
                    _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                    _item = new ReactionSticker(_tmpOwnerId,_tmpStickerId,_tmpStickerName,_tmpStickerMedia,_tmpModifiedTime);
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Both run even if mapping throws; the statement goes back to the shared query
                // pool and must not be used after release.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ReactionSticker> recentlyUsedStickers(final long ownerId) {
        TreeMap map = RoomSQLiteQuery.queryPool;
        // Unlike recentStickers, up to 15 rows are returned. Rows seeded with modified_time 0 come
        // last.
        final String _sql = "SELECT * FROM reaction_sticker WHERE owner_id = ? ORDER BY modified_time DESC LIMIT 15";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ownerId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Row mapping below repeats recentStickers exactly; a change to the entity's columns
            // must be made in both places.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
                final int _cursorIndexOfStickerName = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_name");
                final int _cursorIndexOfStickerMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_media");
                final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
                final List<ReactionSticker> _result = new ArrayList<ReactionSticker>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ReactionSticker _item;
                    final long _tmpOwnerId;
                    _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                    final long _tmpStickerId;
                    _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
                    final String _tmpStickerName;
                    if (_cursor.isNull(_cursorIndexOfStickerName)) {
                        _tmpStickerName = null;
                    } else {
                        _tmpStickerName = _cursor.getString(_cursorIndexOfStickerName);
                    }
                    final Media _tmpStickerMedia;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfStickerMedia)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStickerMedia);
                    }
                    _tmpStickerMedia = Converters.convertJsonToMedia(_tmp);
                    final long _tmpModifiedTime;
                    _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                    _item = new ReactionSticker(_tmpOwnerId,_tmpStickerId,_tmpStickerName,_tmpStickerMedia,_tmpModifiedTime);
                    _result.add(_item);
                }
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
    public void updateStickerUsed(final long ownerId, final Sticker sticker, final long time) {
        // Runs the base implementation inside a single transaction.
        __db.beginTransaction();
        try {
            // If the base method throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back every write it made.
            super.updateStickerUsed(ownerId, sticker, time);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Converters is called statically from the bind and read code, so no converter instances have
     * to be supplied.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
