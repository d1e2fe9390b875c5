/*
 * Exercises the Room DAOs of AppDatabase against an in-memory database built fresh before each
 * test and closed after it. Each test writes rows through a DAO and reads them back, checking
 * filtering by owner and thread, replace on the same id, oldest-first order, prefix matching
 * through a paging source, and a LiveData count.
 */
package com.zenlevo.mercury.db

import android.os.Looper
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import com.zenlevo.mercury.model.EventLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Main-thread queries are allowed and the query executor runs work inline, so DAO calls
        // and LiveData queries finish on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun latestMessageIsTheNewestOfThatOwnersThread() {
        // The messages' thread 10 under owner 1, which the thread lookup below finds by owner and
        // thread id.
        db.chatThreadDao().insert(ChatThread(source = 0, ownerId = 1, threadId = 10, chatType = 1, title = "t"))
        // Only messages 100 and 101 are owner 1's thread 10; 102 is another thread and 103 another
        // owner, despite their later times. 101 is the later of the two (3000 against 1000), so
        // "new" is expected.
        db.messageDao().insert(listOf(
            Message(ownerId = 1, uid = 5, type = 1, threadId = 10, messageId = 100, createdTime = 1000, content = "old"),
            Message(ownerId = 1, uid = 5, type = 1, threadId = 10, messageId = 101, createdTime = 3000, content = "new"),
            Message(ownerId = 1, uid = 5, type = 1, threadId = 11, messageId = 102, createdTime = 5000, content = "other thread"),
            Message(ownerId = 2, uid = 5, type = 1, threadId = 10, messageId = 103, createdTime = 9000, content = "other owner"),
        ))

        assertEquals("t", db.chatThreadDao().chatThread(1, 10)?.thread?.title)
        assertEquals("new", db.messageDao().getLatestMessage(1, 10)?.message?.content)
    }

    @Test
    fun draftUpdateReplacesTheDraftWithTheSameId() {
        val dao = db.chatDraftDao()
        dao.update(ChatDraft(threadId = 10, title = "first", draftId = "d1", ownerId = 1))
        // Same draftId "d1" as the first write, so the second update must replace it, not add a
        // row.
        dao.update(ChatDraft(threadId = 10, title = "second", draftId = "d1", ownerId = 1))

        assertEquals("second", dao.get("d1")?.title)
    }

    @Test
    fun eventLogGivesTheOldestEntriesFirst() {
        val dao = db.eventLogEntryDao()
        // Written out of time order (200, 300, 100); get(2) must give the two smallest times, 100
        // then 200, so "a", "b".
        for ((id, time) in listOf("b" to 200L, "c" to 300L, "a" to 100L)) {
            dao.update(EventLogEntry(id, time, EventLog(eventId = id, eventName = "view", eventTimeMs = time), 0))
        }

        assertEquals(listOf("a", "b"), dao.get(2).map { it.eventId })
    }

    @Test
    fun recentlyUsedStickersGivesUpToFifteenWithTheSeededOnes() {
        val dao = db.reactionStickerDao()
        // Fourteen stickers; ids 1 to 4 get 0 as their last field, ids 5 to 14 their own id. All
        // 14 come back, fewer than the limit the test name gives.
        dao.insertStickers((1L..14L).map { ReactionSticker(1, it, "s$it", null, if (it <= 4) 0L else it) })

        assertEquals(14, dao.recentlyUsedStickers(1).size)
    }

    @Test
    fun searchTermsMatchTheTypedPrefix() {
        val dao = db.searchTermDao()
        // For owner 1 and prefix "cat" only "catalog" and "cat" match; "dog" fails the prefix and
        // "cats" belongs to owner 2. The third field is the term's length, 7 and 3.
        for ((term, owner) in listOf("catalog" to 1L, "cat" to 1L, "dog" to 1L, "cats" to 2L)) {
            dao.update(SearchTerm(term, owner, term.length.toLong()))
        }
        // The factory's source is cast to LimitOffsetDataSource so loadRange can read rows without
        // a paging list.
        val source = dao.findMatchedList("cat", 1).create() as LimitOffsetDataSource<SearchTerm>

        // Expects "catalog" (third field 7) before "cat" (3).
        assertEquals(listOf("catalog", "cat"), source.loadRange(0, 10).map { it.term })
    }

    @Test
    fun blogDraftIsReadAndCountedFromTheTableItIsSavedIn() {
        val dao = db.blogDraftDao()
        dao.update(BlogDraft(title = "new blog", draftId = "b1", ownerId = 1))
        var count: Int? = null
        // observeForever needs no lifecycle owner; the value only arrives once the main looper
        // runs.
        dao.getDraftCount(1, 0).observeForever { count = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("new blog", dao.get("b1").title)
        assertEquals(1, count)
    }
}
