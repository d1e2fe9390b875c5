/*
 * Exposes one value from a shared ValuePool, keyed by a class and a typed key fixed at
 * construction. Every read, load and write goes through the pool with that pair. result and
 * refreshState are the pool's own LiveData for it. refresh and update launch into viewModelScope
 * and return at once, while ensure and load suspend until they have a value.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.TypedValue
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class PooledValueViewModel<ValueT : Any, KeyT: Any>(
        private val valuePool: ValuePool,
        refreshesOnInit: Boolean,
        private val valueCls: KClass<ValueT>,
        private val key: TypedValue<KeyT>
) : ViewModel(), ValueRefreshable<ValueT> {

    override val result = valuePool.getLiveData(valueCls, key)
    override val refreshState = valuePool.getStateLiveData(valueCls, key)

    init {
        if (refreshesOnInit) {
            refresh(null)
        }
    }

    suspend fun ensure(expirationMillis: Long? = null): ValueT {
        return valuePool.ensure(valueCls, key, expirationMillis)
    }

    fun get(): ValueT? {
        return valuePool.get(valueCls, key)
    }

    suspend fun load(): ValueT {
        return valuePool.load(valueCls, key)
    }

    /**
     * The hint is ignored.
     */
    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        viewModelScope.launch {
            // A failed load is dropped here, so callers that need the exception should call load
            // or ensure.
            try {
                valuePool.load(valueCls, key)
            } catch (e: Exception) {
                // load failures are ignored here
            }
        }
    }

    fun update(value: ValueT) {
        viewModelScope.launch {
            valuePool.update(valueCls, key, value)
        }
    }
}
