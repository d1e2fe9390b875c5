/*
 * Stores values per user in an in-memory LiveDataPool, optionally backed by a ValueEntryDao that
 * serializes with moshi. Reads check memory first. On a miss, ensure awaits the database load,
 * while get and the LiveData getters start the load on the main scope and return what memory holds
 * now. Writes and deletes hit the database on the IO dispatcher and then update memory, so
 * observers see the change. With a null dao, everything stays in memory.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.mercury.db.ValueEntryDao
import com.zenlevo.mercury.db.deleteValue
import com.zenlevo.mercury.db.getValue
import com.zenlevo.mercury.db.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * Passed to every dao call here, so reads, writes and deletes address the same entries.
 */
private const val TYPE_PREFIX = "LocalValueStore#"

class LocalValueStore(val userId: Long, val dao: ValueEntryDao?) {
    private val moshi = MyMoshi.build()
    private val memoryPool = LiveDataPool()

    /**
     * Suspends until the database load finishes; called on the main thread, the pool update is set
     * synchronously, so the returned LiveData already holds the record.
     */
    private suspend fun <ValueT : Any> ensureRecord(valueCls: KClass<ValueT>, valueId: String):
            LiveData<LiveDataPool.Record<ValueT>> {
        @Suppress("UNCHECKED_CAST")
        return (memoryPool.get(valueCls, valueId) as LiveData<LiveDataPool.Record<ValueT>>).apply {
            if (value == null) {
                loadFromDb(valueCls, valueId)
            }
        }
    }

    /**
     * Does not wait; on a miss the returned LiveData is empty and fills once the background load
     * completes.
     */
    private fun <ValueT : Any> getRecord(kc: KClass<ValueT>, s: String): LiveData<LiveDataPool.Record<ValueT>> {
        @Suppress("UNCHECKED_CAST")
        return (memoryPool.get(kc, s) as LiveData<LiveDataPool.Record<ValueT>>).apply {
            if (value == null) {
                // Not cached yet: load it from the database in the background
                MainScope().launch {
                    loadFromDb(kc, s)
                }
            }
        }
    }

    private suspend fun <ValueT : Any> loadFromDb(valueCls: KClass<ValueT>, valueId: String) {
        val value = dao?.let { theDao ->
            withContext(Dispatchers.IO) {
                theDao.getValue(moshi, userId, TYPE_PREFIX, valueCls, valueId)
            }
        }
        // Rechecks memory after the IO read, so a value written by update during the load is not
        // replaced by the older stored copy.
        if (value != null && memoryPool.get(valueCls, valueId).value == null) {
            memoryPool.update(valueCls, valueId, value.value, value.updatedTime)
        }
    }

    suspend fun <ValueT : Any> delete(key: TypedKey<ValueT>): Unit = TODO()
    /**
     * Removes the database entry before the memory entry.
     */
    suspend fun <ValueT : Any> deleteRecord(objCls: KClass<ValueT>, valueId: String = "") {
        dao?.let { theDao ->
            withContext(Dispatchers.IO) {
                theDao.deleteValue(userId, TYPE_PREFIX, objCls, valueId)
            }
        }
        memoryPool.deleteRecord(objCls, valueId)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <ValueT : Any> ensure(
        valueCls: KClass<ValueT>,
        valueId: String
    ): ValueT? {
        // The safe cast yields null instead of throwing if the cached value is of another type.
        return ensureRecord(valueCls, valueId).value?.value as? ValueT
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <ValueT : Any> get(
        valueCls: KClass<ValueT>,
        valueId: String
    ): ValueT? {
        return getRecord(valueCls, valueId).value?.value as? ValueT
    }

    @Suppress("UNCHECKED_CAST")
    fun <ValueT : Any> getLiveData(
        valueCls: KClass<ValueT>,
        valueId: String
    ): LiveData<ValueT?> {
        // The mapping runs on each record the pool publishes, so later update calls reach
        // observers.
        return getRecord(valueCls, valueId).map { it.value as ValueT? }
    }

    @Suppress("UNCHECKED_CAST")
    fun <ValueT : Any> getTimedLiveData(
        valueCls: KClass<ValueT>,
        valueId: String
    ): LiveData<TimedValue<ValueT?>?> {
        return getRecord(valueCls, valueId).map {
            // updateTime comes from the stored updatedTime after a database load, or from the
            // write time after update.
            TimedValue(it.value as ValueT?, it.updateTime)
        }
    }

    suspend fun <ValueT : Any> put(key: TypedKey<ValueT>, value: ValueT): Unit = TODO()
    /**
     * The memory record is stamped with the current time at the memory write, after the database
     * write returns.
     */
    suspend fun <ValueT : Any> update(objCls: KClass<ValueT>, valueId: String = "", value: ValueT) {
        dao?.let { theDao ->
            withContext(Dispatchers.IO) {
                theDao.setValue(moshi, userId, TYPE_PREFIX, objCls, valueId, value)
            }
        }
        memoryPool.update(objCls, valueId, value, System.currentTimeMillis())
    }

    operator fun <ValueT : Any> get(key: TypedKey<ValueT>): ValueT? = TODO()
    fun <ValueT : Any> getLiveData(key: TypedKey<ValueT>): LiveData<ValueT?> = TODO()
    fun <ValueT : Any> getTimedLiveData(key: TypedKey<ValueT>): LiveData<TimedValue<ValueT?>?> =
        TODO()

    suspend fun <ValueT : Any> ensure(key: TypedKey<ValueT>): ValueT?  = TODO()

}
