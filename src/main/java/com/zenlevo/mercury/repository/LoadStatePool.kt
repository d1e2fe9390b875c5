/*
 * Keeps one DeprecatedLoadState LiveData per class and string id, built the same way as
 * LiveDataPool but without timestamps or deletion. Lookups create the entry on first use, so get
 * and update share an instance.
 */
package com.zenlevo.mercury.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import kotlin.reflect.KClass

class LoadStatePool {
    private val store: MutableMap<KClass<out Any>, MutableMap<String, MutableLiveData<Any>>> = mutableMapOf()

    @Synchronized private fun <ValueT: Any> getMutableRecord(
            valueCls: KClass<ValueT>,
            valueId: String,
            newState: DeprecatedLoadState?
    ): MutableLiveData<DeprecatedLoadState?> {
        val idMap = store.getOrPut(valueCls) { mutableMapOf() }
        // A get with null newState only creates or returns the entry and leaves its current state
        // unchanged.
        val liveData = idMap.getOrPut(valueId) { MutableLiveData<Any>() }.also {
            newState?.let { state ->
                // setValue is only allowed on the main thread
                val isMainThead = Looper.myLooper() == Looper.getMainLooper()
                // Off the main thread the state is posted and reaches observers later, and only
                // the last of several quick posts is delivered.
                if (isMainThead) it.setValue(state)
                else it.postValue(state)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return liveData as MutableLiveData<DeprecatedLoadState?>
    }

    fun<ValueT: Any>get(valueCls: KClass<ValueT>, valueId: String): LiveData<DeprecatedLoadState?> {
        return getMutableRecord(valueCls, valueId, newState = null).asLiveData()
    }

    fun<ValueT: Any>update(valueCls: KClass<ValueT>, valueId: String, state: DeprecatedLoadState) {
        getMutableRecord(valueCls, valueId, state)
    }
}
