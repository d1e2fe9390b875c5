/*
 * Wraps SharedPreferences with typed keys and turns stored values into LiveData. The first observe
 * call registers a change listener on the preferences. Each key name gets one Record, which holds
 * the value type and a shared MutableLiveData, plus the decoding class for Parcelable values.
 * Writes go through put, which edits the preferences, and the listener then reads the new value
 * back into that LiveData. Parcelable values are kept as strings made by parcelize and decoded
 * with unparcelize. unobserve drops a record and unregisters the listener once no records remain.
 */
package com.zenlevo.hermes.utils

import android.content.Context
import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KClass

/**
 * Opens the preference file named by the prefix plus name, so the default gives
 * "com.zenlevo.mercury.prefStore.global". requirePrefStore with the same name opens the same file.
 */
fun Context.getGlobalPrefStore(name: String = ".global") = PrefStore(
    getSharedPreferences("com.zenlevo.mercury.prefStore$name", Context.MODE_PRIVATE)
)

fun Fragment.requirePrefStore(name: String = ".global") = PrefStore(
    requireContext().getSharedPreferences("com.zenlevo.mercury.prefStore$name", Context.MODE_PRIVATE)
)


@Suppress("unused")
class PrefStore(val pref: SharedPreferences) {
    // Only the name reaches SharedPreferences. T only picks the get, put and observe overload, so
    // two keys with one name share one entry.
    class Key<T>(val keyName: String)

    // initBlock runs only when the key exists, and putting null removes the key, so the !! finds a
    // stored value.
    inline fun <reified T: Parcelable> observeEmit(key: Key<T>): LiveData<T?> {
        return observeImplNullableEmit(key, Type.PARCELABLE, T::class) { get(key, null)!! }
    }

    inline fun <reified T : Parcelable> observeParcelable(key: Key<T>): LiveData<T?> {
        return observeImplNullable(key, Type.PARCELABLE, T::class) { get(key, null)!! }
    }

    object Type {
        const val BOOLEAN = 1
        const val INT = 2
        const val LONG = 3
        const val FLOAT = 4
        const val STRING = 5
        const val PARCELABLE = 6
    }

    // clazz is set only by the nullable observe paths, and the listener uses it to decode a
    // Parcelable.
    data class Record(
        val type: Int,
        val liveData: MutableLiveData<*>,
        val clazz: KClass<out Parcelable>? = null
    )

    // Keyed by key name, so every observer of the same name gets the same LiveData.
    private val observingLiveData = mutableMapOf<String, Record>()
    private var isRegistered = false

    private fun ensureListenerRegistered() {
        if (!isRegistered) {
            pref.registerOnSharedPreferenceChangeListener(listener)
            isRegistered = true
        }
    }

    // Held in a field because SharedPreferences keeps its listeners only weakly. Only names in
    // observingLiveData are refreshed. A removed key reads back as the default (false, 0, an empty
    // string, or null for a Parcelable). SharedPreferences calls this on the main thread, where
    // setting LiveData.value is allowed.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        observingLiveData[key]?.apply {
            when (type) {
                Type.BOOLEAN -> (liveData as MutableLiveData<Boolean>).value = pref.getBoolean(key, false)
                Type.INT -> (liveData as MutableLiveData<Int>).value = pref.getInt(key, 0)
                Type.LONG -> (liveData as MutableLiveData<Long>).value = pref.getLong(key, 0L)
                Type.FLOAT -> (liveData as MutableLiveData<Float>).value = pref.getFloat(key, 0f)
                Type.STRING -> (liveData as MutableLiveData<String>).value = pref.getString(key, "")
                Type.PARCELABLE -> {
                    (liveData as MutableLiveData<Parcelable>).value = pref.getString(key, null)?.let {
                        clazz!!.java.unparcelize(it)
                    }
                }
            }
        }
    }

    private fun <T> observeImpl(key: Key<T>, type: Int, initBlock: () -> T): LiveData<T> {
        ensureListenerRegistered()

        // A second observe on the same name returns the existing LiveData. require throws
        // IllegalArgumentException when the type differs, for example observeInt and then
        // observeLong on one name.
        return if (observingLiveData.containsKey(key.keyName)) {
            val r = observingLiveData[key.keyName]!!
            require(r.type == type)
            r.liveData as LiveData<T>
        } else {
            (if (pref.contains(key.keyName)) MutableLiveData(initBlock.invoke()) else MutableLiveData<T>()).also {
                observingLiveData[key.keyName] = Record(type, it)
            }
        }
    }

    // Same flow as observeImpl, but also records innerClass so the listener can decode later
    // changes.
    fun <T, InnerT : Parcelable> observeImplNullable(key: Key<T>, type: Int, innerClass: KClass<InnerT>, initBlock: () -> T?): LiveData<T?> {
        ensureListenerRegistered()

        return if (observingLiveData.containsKey(key.keyName)) {
            val r = observingLiveData[key.keyName]!!
            require(r.type == type)
            r.liveData as LiveData<T?>
        } else {
            (if (pref.contains(key.keyName)) MutableLiveData(initBlock.invoke()) else MutableLiveData<T?>()).also {
                observingLiveData[key.keyName] = Record(type, it, innerClass)
            }
        }
    }

    // Unlike observeImplNullable, an absent key emits null right away.
    fun <T, InnerT : Parcelable> observeImplNullableEmit(key: Key<T>, type: Int, innerClass: KClass<InnerT>, initBlock: () -> T?): LiveData<T?> {
        ensureListenerRegistered()

        return if (observingLiveData.containsKey(key.keyName)) {
            val r = observingLiveData[key.keyName]!!
            require(r.type == type)
            r.liveData as LiveData<T?>
        } else {
            (if (pref.contains(key.keyName)) MutableLiveData(initBlock.invoke()) else MutableLiveData<T?>().apply { value = null }).also {
                observingLiveData[key.keyName] = Record(type, it, innerClass)
            }
        }
    }

    fun <T> contains(key: Key<T>): Boolean {
        return pref.contains(key.keyName)
    }

    fun <T> remove(key: Key<T>) {
        pref.edit().remove(key.keyName).apply()
    }

    // Drops the record for every holder of that LiveData, which then stops receiving changes. When
    // the last record goes, the listener is unregistered, and the next observe registers it again.
    fun <T> unobserve(key: Key<T>) {
        observingLiveData.remove(key.keyName)
        if (observingLiveData.isEmpty()) {
            pref.unregisterOnSharedPreferenceChangeListener(listener)
            isRegistered = false
        }
    }

    fun get(key: Key<Boolean>, defValue: Boolean): Boolean {
        return pref.getBoolean(key.keyName, defValue)
    }

    fun observeBoolean(key: Key<Boolean>): LiveData<Boolean> {
        return observeImpl(key, Type.BOOLEAN) { get(key, false) }
    }

    fun put(key: Key<Boolean>, value: Boolean) {
        pref.edit().putBoolean(key.keyName, value).apply()
    }

    fun get(key: Key<Int>, defValue: Int): Int {
        return pref.getInt(key.keyName, defValue)
    }

    fun observeInt(key: Key<Int>): LiveData<Int> {
        return observeImpl(key, Type.INT) { get(key, 0) }
    }

    fun put(key: Key<Int>, value: Int) {
        pref.edit().putInt(key.keyName, value).apply()
    }

    fun get(key: Key<Long>, defValue: Long): Long {
        return pref.getLong(key.keyName, defValue)
    }

    fun observeLong(key: Key<Long>): LiveData<Long> {
        return observeImpl(key, Type.LONG) { get(key, 0L) }
    }

    fun put(key: Key<Long>, value: Long) {
        pref.edit().putLong(key.keyName, value).apply()
    }

    fun get(key: Key<Float>, defValue: Float): Float {
        return pref.getFloat(key.keyName, defValue)
    }

    fun observeFloat(key: Key<Float>): LiveData<Float> {
        return observeImpl(key, Type.FLOAT) { get(key, 0f) }
    }

    fun put(key: Key<Float>, value: Float) {
        pref.edit().putFloat(key.keyName, value).apply()
    }

    fun get(key: Key<String>, defValue: String?): String? {
        return pref.getString(key.keyName, defValue)
    }

    fun observeString(key: Key<String>): LiveData<String> {
        return observeImpl(key, Type.STRING) { get(key, "") ?: "" }
    }

    fun put(key: Key<String>, value: String?) {
        pref.edit().putString(key.keyName, value).apply()
    }

    // Reified so the class to decode with is known. Returns defValue when the key is absent.
    inline fun <reified T : Parcelable> get(key: Key<T>, defValue: T?): T? {
        return pref.getString(key.keyName, null)?.let {
            T::class.java.unparcelize(it)
        } ?: defValue
    }

    // Passing null stores null, which SharedPreferences treats as removing the key.
    fun <T : Parcelable> put(key: Key<T>, value: T?) {
        pref.edit().putString(key.keyName, value?.parcelize()).apply()
    }

    // Each method applies the wrapped editor at once, so every write inside batch is saved by its
    // own apply. commit applies it one more time.
    class Editor(val impl: SharedPreferences.Editor) {
        fun <T> remove(key: Key<T>) {
            impl.remove(key.keyName).apply()
        }

        fun put(key: Key<Boolean>, value: Boolean) {
            impl.putBoolean(key.keyName, value).apply()
        }

        fun put(key: Key<Int>, value: Int) {
            impl.putInt(key.keyName, value).apply()
        }

        fun put(key: Key<Long>, value: Long) {
            impl.putLong(key.keyName, value).apply()
        }

        fun put(key: Key<Float>, value: Float) {
            impl.putFloat(key.keyName, value).apply()
        }

        fun put(key: Key<String>, value: String?) {
            impl.putString(key.keyName, value).apply()
        }

        fun <T : Parcelable> put(key: Key<T>, value: T?) {
            impl.putString(key.keyName, value?.parcelize()).apply()
        }

        @Suppress("unused")
        internal
        fun commit() = impl.apply()
    }

    // Runs block against one editor from pref.edit() and finishes with commit.
    @SuppressLint("CommitPrefEdits")
    fun batch(block: Editor.() -> Unit) = Editor(pref.edit()).also(block).commit()

    companion object {
        const val DEFAULT_NAME = "com.zenlevo.mercury.prefStore"
    }
}
