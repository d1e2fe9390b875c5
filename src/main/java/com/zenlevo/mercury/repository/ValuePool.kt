/*
 * Caches values per value class and key in three layers: observable in-memory records, per-user
 * database rows, and registered loaders that fetch fresh data. Keys become string ids through
 * their Moshi JSON form, and every Unit key shares one id. get and getLiveData expose the memory
 * layer and may fill it from the database in the background. ensure returns a cached value unless
 * it is older than an expiry, and otherwise calls load. load runs the registered loader, persists
 * the result, and then updates memory and load state. A loader must be registered for a value
 * class before load, or an expired ensure, needs it. The reified and Unit-key overloads only fill
 * in the class and key arguments.
 */
package com.zenlevo.mercury.repository

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.TypedValue
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.db.ValueEntryDao
import com.zenlevo.mercury.db.getValue
import com.zenlevo.mercury.db.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * A null expiry never expires. For example, a value stored 10_000 ms ago with a 5_000 ms expiry
 * gives true.
 */
private fun Long.isExpired(expirationMillis: Long?): Boolean =
    expirationMillis != null && System.currentTimeMillis() - this > expirationMillis

private const val TYPE_PREFIX = "ValuePool#"

class ValuePool(val userId: Long, val dao: ValueEntryDao) {
    private val moshi = MyMoshi.build()

    private val memoryPool = LiveDataPool()
    private val statePool = LoadStatePool()

    /**
     * Holds one loader per value class, stored untyped; load casts it back using the caller's key
     * type.
     */
    private val loaders = mutableMapOf<KClass<*>, Any>()

    /**
     * Returns the memory record for the class and id. When the record is empty and load is set, it
     * reads the database on the IO dispatcher and fills memory from it; it never calls the loader.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <ValueT : Any, KeyT : Any> getRecord(kc: KClass<ValueT>, value: TypedValue<KeyT>, load: Boolean): LiveData<LiveDataPool.Record<ValueT>> {
        val key = getValueId(value)
        val rz = memoryPool.get(kc, key) as LiveData<LiveDataPool.Record<ValueT>>

        if (rz.value == null && load) {
            MainScope().launch {
                val valueInDb = withContext(Dispatchers.IO) {
                    dao.getValue(moshi, userId, TYPE_PREFIX, kc, key)
                }
                // Checks the record again, because a load or update may have filled it while the
                // database was being read.
                if (valueInDb != null && rz.value == null) {
                    @Suppress("UNCHECKED_CAST")
                    memoryPool.update(kc, key, valueInDb.value as ValueT, valueInDb.updatedTime)
                }
            }
        }

        return rz
    }

    // Unit keys share a single id; other keys are identified by their JSON form
    @Suppress("UNCHECKED_CAST")
    private fun <KeyT : Any> getValueId(key: TypedValue<KeyT>): String {
        // For example, Moshi writes a Long key 42 as 42 and a String key abc as "abc".
        return if (key.cls == Unit::class) "-" else moshi.adapter(key.cls.java as Class<KeyT>).toJson(key.value)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <ValueT: Any, KeyT : Any> ensure(valueCls: KClass<ValueT>, key: TypedValue<KeyT>, expirationMillis: Long? = null): ValueT {
        val id = getValueId(key)

        // Checks memory first without any background fetch; an expired record triggers a fresh
        // load.
        val currentLiveData = getRecord(valueCls, key, false).value
        if (currentLiveData != null) {
            return if (currentLiveData.updateTime.isExpired(expirationMillis)) load(valueCls, key) else currentLiveData.value
        }

        val valueInDb = withContext(Dispatchers.IO) {
            dao.getValue(moshi, userId, TYPE_PREFIX, valueCls, id)
        }
        // Memory is checked again after the suspending database read, since another call may have
        // filled it in the meantime.
        val refreshedRecord = getRecord(valueCls, key, false).value
        if (refreshedRecord != null) {
            return if (refreshedRecord.updateTime.isExpired(expirationMillis)) load(valueCls, key) else refreshedRecord.value
        }
        // A fresh database row is copied into memory with its stored time, so later expiry checks
        // measure from the original write.
        if (valueInDb != null && !valueInDb.updatedTime.isExpired(expirationMillis)) {
            memoryPool.update(valueCls, id, valueInDb.value as ValueT, valueInDb.updatedTime)
            return valueInDb.value as ValueT
        }

        return load(valueCls, key)
    }

    @Suppress("UNCHECKED_CAST")
    fun <ValueT: Any, KeyT : Any> get(valueCls: KClass<ValueT>, key: TypedValue<KeyT>): ValueT? {
        return getRecord(valueCls, key, true).value?.value
    }

    fun <ValueT: Any, KeyT : Any> getLiveData(valueCls: KClass<ValueT>, key: TypedValue<KeyT>, trigger: Boolean = true): LiveData<ValueT?> {
        // With trigger false, the record is only observed and is never filled from the database.
        return getRecord(valueCls, key, trigger).map { it.value }
    }

    fun <ValueT: Any, KeyT : Any> getStateLiveData(valueCls: KClass<ValueT>, key: TypedValue<KeyT>): LiveData<DeprecatedLoadState> {
        return statePool.get(valueCls, getValueId(key)) as LiveData<DeprecatedLoadState>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <ValueT: Any, KeyT : Any> load(objCls: KClass<ValueT>, key: TypedValue<KeyT>): ValueT {
        val id = getValueId(key)

        // This cast runs before the try, so an unregistered class throws without an ERROR state
        // being published.
        val loader = loaders[objCls] as suspend (KeyT) -> ValueT
        try {
            statePool.update(objCls, id, DeprecatedLoadState.LOADING(null))

            val result = loader(key.value)

            // The result is persisted before it reaches memory, and a database failure is reported
            // as a load error.
            withContext(Dispatchers.IO) {
                dao.setValue(moshi, userId, TYPE_PREFIX, objCls, id, result)
            }

            memoryPool.update(objCls, id, result, System.currentTimeMillis())

            statePool.update(objCls, id, DeprecatedLoadState.LOADED(true))
            return result
        } catch (e: Exception) {
            Timber.d("Load $objCls+$id failed. $e")
            statePool.update(objCls, id, DeprecatedLoadState.ERROR(e))
            throw e
        }
    }

    /**
     * A no-key loader is wrapped to take the Unit key, so UnitKey loads call it with Unit.
     */
    fun <ValueT: Any> register(objCls: KClass<ValueT>, loader: suspend () -> ValueT) = registerWithParam(objCls, { _: Unit -> loader() })

    @Suppress("UNCHECKED_CAST")
    fun <ValueT: Any, KeyT : Any> registerWithParam(objCls: KClass<ValueT>, loader: suspend (KeyT) -> ValueT) {
        // Registering the same class again replaces its loader.
        loaders[objCls] = loader
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <ValueT: Any, KeyT : Any> update(objCls: KClass<ValueT>, key: TypedValue<KeyT>, value: ValueT) {
        val id = getValueId(key)

        withContext(Dispatchers.IO) {
            dao.setValue(moshi, userId, TYPE_PREFIX, objCls, id, value)
        }
        memoryPool.update(objCls, id, value, System.currentTimeMillis())
        // An in-flight load keeps its LOADING state, and if that load succeeds its result later
        // replaces this value in memory.
        if (statePool.get(objCls, id).value !is DeprecatedLoadState.LOADING) {
            statePool.update(objCls, id, DeprecatedLoadState.LOADED(true))
        }
    }

    companion object {
        /**
         * Shared key for values that take no parameter; getValueId maps it to the single id "-".
         */
        val UnitKey = TypedValue<Unit>(Unit::class, Unit)
    }

    inline fun <reified ValueT: Any> get(): ValueT? {
        return get(ValueT::class)
    }

    @Suppress("UNCHECKED_CAST")
    fun <ValueT: Any> get(valueCls: KClass<ValueT>): ValueT? {
        return getRecord(valueCls, UnitKey, true).value?.value as ValueT?
    }

    /**
     * KeyT comes from the argument's static type, so get<ValueT, Long>(42L) picks the Long Moshi
     * adapter for the id.
     */
    inline fun <reified ValueT: Any, reified KeyT: Any> get(key: KeyT): ValueT? {
        return get(ValueT::class, TypedValue(KeyT::class, key))
    }

    inline fun <reified ValueT: Any> getLiveData(): LiveData<ValueT?> {
        return getLiveData(ValueT::class)
    }

    @Suppress("UNCHECKED_CAST")
    fun <ValueT: Any> getLiveData(valueCls: KClass<ValueT>, trigger: Boolean = true): LiveData<ValueT?> {
        // Every no-key overload uses UnitKey, so get, load, update and ensure without a key all
        // address one entry per class.
        return getRecord(valueCls, UnitKey, trigger).map { it.value as ValueT? }
    }

    inline fun <reified ValueT: Any, reified KeyT: Any> getLiveData(key: KeyT): LiveData<ValueT?> {
        return getLiveData(ValueT::class, TypedValue(KeyT::class, key))
    }

    inline fun <reified ValueT: Any> getStateLiveData(): LiveData<DeprecatedLoadState> {
        return getStateLiveData(ValueT::class)
    }

    @Suppress("UNCHECKED_CAST")
    fun <ValueT: Any> getStateLiveData(valueCls: KClass<ValueT>): LiveData<DeprecatedLoadState> {
        return statePool.get(valueCls as KClass<Any>, getValueId(UnitKey)) as LiveData<DeprecatedLoadState>
    }

    inline fun <reified ValueT: Any, reified KeyT: Any> getStateLiveData(key: KeyT): LiveData<DeprecatedLoadState> {
        return getStateLiveData(ValueT::class, TypedValue(KeyT::class, key))
    }

    suspend fun <ValueT: Any> load(objCls: KClass<ValueT>): ValueT {
        return load(objCls, UnitKey)
    }

    suspend inline fun <reified ValueT: Any> load(): ValueT {
        return load(ValueT::class)
    }

    suspend inline fun <reified ValueT: Any, reified KeyT: Any> load(key: KeyT): ValueT {
        return load(ValueT::class, TypedValue(KeyT::class, key))
    }

    inline fun <reified ValueT: Any> register(noinline loader: suspend () -> ValueT) {
        register(ValueT::class, loader)
    }

    inline fun <reified ValueT: Any, KeyT : Any> registerWithParam(noinline loader: suspend (KeyT) -> ValueT) {
        registerWithParam(ValueT::class, loader)
    }

    suspend fun <ValueT: Any> update(objCls: KClass<ValueT>, value: ValueT) {
        return update(objCls, UnitKey, value)
    }

    suspend inline fun <reified ValueT: Any> update(value: ValueT) {
        update(ValueT::class, value)
    }

    suspend inline fun <reified ValueT: Any, reified KeyT: Any> update(value: ValueT, key: KeyT) {
        update(ValueT::class, TypedValue(KeyT::class, key), value)
    }

    suspend fun <ValueT: Any> ensure(valueCls: KClass<ValueT>, expirationMillis: Long? = null): ValueT {
        return ensure(valueCls, UnitKey, expirationMillis)
    }

    suspend inline fun <reified ValueT: Any> ensure(expirationMillis: Long? = null): ValueT {
        return ensure(ValueT::class, expirationMillis)
    }

    suspend inline fun <reified ValueT: Any, reified KeyT: Any> ensure(key: KeyT, expirationMillis: Long? = null): ValueT {
        return ensure(ValueT::class, TypedValue(KeyT::class, key), expirationMillis)
    }
}
