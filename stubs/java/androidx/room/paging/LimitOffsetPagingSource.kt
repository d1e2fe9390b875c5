// Stand-in for androidx.room.paging.LimitOffsetPagingSource of androidx.room:room-paging 2.6.1,
// which Maven Central does not serve (it serves only 2.8.x, made for a newer room-runtime). Only
// what the app's DAO implementations use: the constructor and convertRows. Pages a Room query by
// row offset and invalidates itself when one of the given tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }
    private val registered = AtomicBoolean(false)

    /** Maps the rows of one page; the cursor is positioned before its first row. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    /**
     * Runs on Dispatchers.IO, where androidx's class uses the database's query dispatcher.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(Dispatchers.IO) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            val page = db.runInTransaction(Callable { loadPage(params) })
            if (invalid) LoadResult.Invalid() else page
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        // Counts the rows again on every load, inside the transaction that load opens. androidx's
        // class counts only on its first load and keeps that count for later appends and prepends,
        // so here itemsAfter and nextKey also follow rows added or removed since.
        val count = countRows()
        val key = params.key ?: 0
        val limit: Int
        val offset: Int
        when (params) {
            is LoadParams.Prepend -> {
                limit = minOf(key, params.loadSize)
                offset = maxOf(0, key - params.loadSize)
            }
            is LoadParams.Append -> {
                limit = params.loadSize
                offset = key
            }
            is LoadParams.Refresh -> {
                limit = params.loadSize
                offset = if (key >= count) maxOf(0, count - params.loadSize) else key
            }
        }
        val data = queryRows(limit, offset)
        val nextPosition = offset + data.size
        val nextKey = if (data.isEmpty() || data.size < limit || nextPosition >= count) null else nextPosition
        val prevKey = if (data.isEmpty() || offset <= 0) null else offset
        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - nextPosition),
        )
    }

    private fun countRows(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryRows(limit: Int, offset: Int): List<Value> {
        val argCount = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(argCount + 1, limit.toLong())
        query.bindLong(argCount + 2, offset.toLong())
        val cursor = db.query(query)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override val jumpingSupported: Boolean
        get() = true
}
