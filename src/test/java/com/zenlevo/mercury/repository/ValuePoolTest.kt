/*
 * Checks that a ValuePool serves a value kept in its ValueEntryDao without calling the registered
 * loader while the stored copy is younger than the limit passed to ensure, and calls the loader
 * once the copy is older. An in-memory DAO keyed by owner id, type and value id holds the rows, so
 * the test can age them directly.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.db.ValueEntry
import com.zenlevo.mercury.db.ValueEntryDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValuePoolTest {
    /**
     * Keeps rows in a map keyed by owner, type and value id. update overwrites any row with the
     * same key. The suspend variants call the plain ones. getLiveData holds the row as it was at
     * the call and never changes after.
     */
    private class MemoryDao : ValueEntryDao {
        val rows = mutableMapOf<Triple<Long, String, String>, ValueEntry>()
        override fun get(ownerId: Long, type: String, valueId: String) = rows[Triple(ownerId, type, valueId)]
        override suspend fun suspendGet(ownerId: Long, type: String, valueId: String) = get(ownerId, type, valueId)
        override fun getLiveData(ownerId: Long, type: String, valueId: String): LiveData<ValueEntry?> =
            MutableLiveData(get(ownerId, type, valueId))
        override fun update(entry: ValueEntry) {
            rows[Triple(entry.ownerId, entry.type, entry.valueId)] = entry
        }
        override suspend fun suspendUpdate(entry: ValueEntry) = update(entry)
        override fun delete(ownerId: Long, type: String, valueId: String) {
            rows.remove(Triple(ownerId, type, valueId))
        }
        override fun deleteForOwner(ownerId: Long) {
            rows.keys.removeAll { it.first == ownerId }
        }
    }

    @Test
    fun aStoredValueServesUntilItExpiresThenTheLoaderRuns() = runBlocking {
        val dao = MemoryDao()
        // This pool writes "stored" for owner 7 through the DAO and is then dropped, so only the
        // DAO keeps the value.
        ValuePool(7L, dao).update(String::class, "stored")

        // A new pool over the same store, as on the next start: memory is empty.
        var loads = 0
        val pool = ValuePool(7L, dao)
        pool.register(String::class) { loads++; "loaded" }
        assertEquals("stored", pool.ensure(String::class, 3_600_000L))
        assertEquals(0, loads)

        // The stored copy is two hours old: past an hour's limit, so it is loaded again.
        val pool2 = ValuePool(7L, dao)
        pool2.register(String::class) { loads++; "loaded" }
        dao.rows.replaceAll { _, entry -> entry.copy(updatedTime = entry.updatedTime - 7_200_000L) }
        assertEquals("loaded", pool2.ensure(String::class, 3_600_000L))
        // loads is shared by both loaders, so 1 means that only pool2's loader ran, and it ran
        // once.
        assertEquals(1, loads)
    }
}
