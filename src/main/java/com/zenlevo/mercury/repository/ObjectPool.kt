/*
 * Keeps one shared LiveData per model class and object id, so every observer of the same object
 * sees the same updates. Reads and writes go through getMutableRecord, which creates a record on
 * first access from the given object or the class's nested factory. It then either replaces the
 * value (full version) or merges the non-null fields into the latest value (partial). Map access
 * is synchronized on the pool, and onObjectUpdate runs after each write. The getExisting variants
 * only read and never create a record.
 */
package com.zenlevo.mercury.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.getMaxParamsConstructor
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.ModelObjectFactory
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/**
 * Receives the object id, the incoming object as passed in rather than the merged result, and the
 * full-version flag.
 */
class ObjectPool(val onObjectUpdate: (Long, ModelObject, Boolean) -> Unit) {
    /**
     * fullUpdateTime stays 0 until a full version is stored, then holds the epoch millis of the
     * latest full update; hasFullVersion and getExistingFull test it against zero.
     */
    data class Record(val data: MutableLiveData<Any>, var fullUpdateTime: Long) {
        // Last value set or posted, which may not have reached data yet
        var latestValue: Any? = data.value
    }

    companion object {
        // Builds a new instance through the largest constructor, taking each value from newObj and falling back to oldObj where it is null
        fun <ObjectT: ModelObject> merge(objCls: KClass<ObjectT>, oldObj : ObjectT, newObj : ObjectT): ObjectT {
            // A null result from getMaxParamsConstructor fails here with NullPointerException.
            val constr = objCls.getMaxParamsConstructor()!!
            val members = objCls.memberProperties.associateBy { it.name }
            // Parameters are matched to properties by name. Example: old (name="A", age=3) and new
            // (name=null, age=5) give (name="A", age=5); a field null in both stays null.
            val values = constr.parameters.associateWith { members[it.name]?.get(newObj) ?: members[it.name]?.get(oldObj) }
            return constr.callBy(values)
        }
    }

    /**
     * Two levels: model class to a map of object id to record.
     */
    private val store = LinkedHashMap<KClass<out ModelObject>, MutableMap<Long, Record>>()

    @Synchronized
    private fun <ObjectT: ModelObject > getExistingRecord(objCls : KClass<ObjectT>, objectId: Long): Record? {
        val objStore = store[objCls]
        return if (objStore == null) null else objStore[objectId]
    }

    private fun <ObjectT: ModelObject> getMutable(objCls : KClass<ObjectT>, objectId: Long, obj: ObjectT? = null, isFullVersion : Boolean): MutableLiveData<ObjectT> {
        return getMutableRecord(objCls, objectId, obj, isFullVersion).data as MutableLiveData<ObjectT>
    }

    @Synchronized
    private fun <ObjectT: ModelObject> getMutableRecord(objCls : KClass<ObjectT>, objectId: Long, obj: ObjectT? = null, isFullVersion : Boolean): Record {
        val objStore : MutableMap<Long, Record>
        if (!store.containsKey(objCls)) {
            objStore = LinkedHashMap()
            store[objCls] = objStore
        } else
            objStore = store[objCls]!!
        var data = objStore.get(objectId)
        if (data != null) {
            if (obj != null) {
                val newObj = if (isFullVersion)
                    obj
                else
                    merge(objCls, data.latestValue!! as ObjectT, obj)
                if (isFullVersion)
                    // Partial updates leave the timestamp as it was.
                    data.fullUpdateTime = System.currentTimeMillis()
                data.latestValue = newObj
                // setValue is only allowed on the main thread, elsewhere the value is posted
                if (Looper.myLooper()?.equals(Looper.getMainLooper()) == true)
                    data.data.value = newObj
                else
                    data.data.postValue(newObj)
            }
        } else {
            data = if (obj != null)
                Record(MutableLiveData(obj), if (isFullVersion) System.currentTimeMillis() else 0)
            else {
                // Without an object, the record starts from the placeholder made by the first
                // nested object that is a ModelObjectFactory; first throws NoSuchElementException
                // if there is none.
                val factory = objCls.nestedClasses.first { it.objectInstance is ModelObjectFactory }.objectInstance as ModelObjectFactory
                Record(MutableLiveData(factory.create(objectId)), 0)
            }
            objStore[objectId] = data
        }

        // The copy shares the same MutableLiveData but snapshots fullUpdateTime, and its
        // latestValue is re-read from the LiveData.
        val resultData = data.copy()

        if (obj != null)
            // Runs while the pool lock is still held.
            onObjectUpdate(objectId, obj, isFullVersion)

        return resultData
    }

    @Synchronized fun <ObjectT: ModelObject> clearObject(objCls: KClass<ObjectT>, objId: Long?) {
        // A null id does nothing; after removal the next get builds a fresh record, while existing
        // observers keep the old LiveData.
        objId?.let {store[objCls]?.remove(objId)}
    }

    operator fun <ObjectT: ModelObject> get(objCls : KClass<ObjectT>, objectId: Long, obj: ObjectT? = null): LiveData<ObjectT> {
        // get always passes isFullVersion false, so a supplied object is merged and never marks a
        // full version.
        val data = getMutable(objCls, objectId, obj, false)
        return data
    }

    inline fun <reified ObjectT: ModelObject> get(objectId: Long, obj: ObjectT? = null): LiveData<ObjectT> {
        return get(ObjectT::class, objectId, obj)
    }

    inline fun <reified ObjectT: ModelObject> get(obj: ObjectT): LiveData<ObjectT> {
        return get(ObjectT::class, obj)
    }

    fun <ObjectT: ModelObject> get(objCls : KClass<ObjectT>, obj: ObjectT): LiveData<ObjectT> {
        return get(objCls, obj.objectUniqueId, obj)
    }

    fun <ObjectT: ModelObject> getExisting(objCls : KClass<ObjectT>, objectId: Long): ObjectT? {
        val data = getExistingRecord(objCls, objectId)
        // Reads data.value, so a value just posted from a background thread may not be visible
        // yet; the cast gives null on a type mismatch.
        return data?.data?.value as? ObjectT
    }

    fun <ObjectT: ModelObject> getExistingFull(objCls: KClass<ObjectT>, objectId : Long): ObjectT? {
        val data = getExistingRecord(objCls, objectId)?:return null
        return if (data.fullUpdateTime > 0)
            data.data.value as? ObjectT
        else null

    }

    inline fun <reified ObjectT: ModelObject> getExistingFull(objectId: Long): ObjectT? {
        return getExistingFull(ObjectT::class, objectId)
    }

    inline fun <reified ObjectT: ModelObject> getExisting(objectId: Long): ObjectT? {
        return getExisting(ObjectT::class, objectId)
    }

    fun <ObjectT: ModelObject> getFullUpdateTime(objCls : KClass<ObjectT>, objectId: Long): Long {
        // Unlike getExisting, this creates a placeholder record when none exists, and returns 0
        // when there is no full version.
        return getMutableRecord(objCls, objectId, isFullVersion = false).fullUpdateTime
    }

    inline fun <reified ObjectT: ModelObject> getFullUpdateTime(objectId: Long): Long {
        return getFullUpdateTime(ObjectT::class, objectId)
    }

    fun <ObjectT: ModelObject> hasFullVersion(objCls : KClass<ObjectT>, objectId : Long): Boolean {
        return getMutableRecord(objCls, objectId, isFullVersion = false).fullUpdateTime != 0L
    }

    inline fun <reified ObjectT: ModelObject> hasFullVersion(objectId: Long): Boolean {
        return hasFullVersion(ObjectT::class, objectId)
    }

    fun <ObjectT: ModelObject> update(objCls : KClass<ObjectT>, obj: ObjectT, isFullVersion: Boolean = false) {
        // Update is the only path that can store a full version and stamp its time.
        getMutable(objCls, obj.objectUniqueId, obj, isFullVersion)
    }

    inline fun <reified ObjectT: ModelObject> update(obj: ObjectT, isFullVersion: Boolean = false) {
        update(ObjectT::class, obj, isFullVersion)
    }

}
