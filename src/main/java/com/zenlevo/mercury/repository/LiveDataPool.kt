/*
 * Caches timestamped values keyed by class and string id in memory, one MutableLiveData per pair.
 * The LiveData is created on first lookup and shared by every later lookup, so get and update meet
 * on the same instance. Store access is synchronized.
 */
package com.zenlevo.mercury.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData
import kotlin.reflect.KClass

class LiveDataPool {
    /**
     * updateTime is whatever the caller passes; LocalValueStore passes the stored database time or
     * the write time.
     */
    data class Record<ValueT: Any>(val value: ValueT, val updateTime: Long)

    /**
     * Values are kept as MutableLiveData<Any> and cast on return, so one map serves every value
     * type.
     */
    private val store: MutableMap<KClass<out Any>, MutableMap<String, MutableLiveData<Any>>> = mutableMapOf()

    @Synchronized private fun <ValueT: Any> getMutableRecord(
        valueCls: KClass<ValueT>,
                                                            valueId: String,
                                                             newRecord: Record<ValueT>?
    ): MutableLiveData<Record<ValueT>?> {
        val idMap = store.getOrPut(valueCls) { mutableMapOf() }
        /**
         * A get before any update creates an empty LiveData; a later update fills it, so early
         * observers still receive the value.
         */
        val liveData = idMap.getOrPut(valueId) { MutableLiveData<Any>() }.also {
            newRecord?.let { record ->
                // setValue is only allowed on the main thread
                val isMainThead = Looper.myLooper() == Looper.getMainLooper()
                // postValue hands the value to the main thread later, so a read right after an
                // off-main update can still see the old record.
                if (isMainThead) it.setValue(record)
                else it.postValue(record)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return liveData as MutableLiveData<Record<ValueT>?>
    }

    /**
     * Observers still holding the removed LiveData get no change; the next get creates a fresh
     * empty one.
     */
    @Synchronized fun<ValueT: Any>deleteRecord(valueCls: KClass<ValueT>, valueId: String) {
        val idMap = store.getOrPut(valueCls) { mutableMapOf() }
        idMap.remove(valueId)
    }

    fun<ValueT: Any>get(valueCls: KClass<ValueT>, valueId: String): LiveData<Record<ValueT>?> {
        return getMutableRecord(valueCls, valueId, newRecord = null).asLiveData()
    }

    fun<ValueT: Any>update(valueCls: KClass<ValueT>, valueId: String, value: ValueT, updateTime: Long) {
        getMutableRecord(valueCls, valueId, Record(value, updateTime))
    }
}
