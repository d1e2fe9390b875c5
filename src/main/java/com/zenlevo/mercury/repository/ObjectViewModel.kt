/*
 * Holds one model object from the shared ObjectPool, looked up by class and id, and refreshes it
 * with a suspend loader. refresh launches awaitRefresh in viewModelScope, and init can call it at
 * once. A successful load is written back to the pool with update. The refresh state moves to
 * LOADING, then to LOADED(true) or ERROR.
 */
package com.zenlevo.mercury.repository

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState.ERROR
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState.Hint
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState.LOADED
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState.LOADING
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercurymodel.ModelObject
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class ObjectViewModel<ObjectT: ModelObject>(
    refreshesOnInit: Boolean,
    private val loader: suspend (Long, Long?) -> ObjectT,
    private val objCls: KClass<ObjectT>,
    private val objectId: Long,
    private val associatedId: Long? = null,
    private val objectPool: ObjectPool
) : ViewModel(), Refreshable {

    /**
     * Starts as LOADED(false) and stays there until the first refresh.
     */
    private val _refreshState = MutableLiveData<DeprecatedLoadState>(LOADED(false))
    override val refreshState: LiveData<DeprecatedLoadState> = _refreshState.asLiveData()

    val obj = objectPool.get(objCls, objectId)

    init {
        if (refreshesOnInit) {
            refresh()
        }
    }

    /**
     * This writes LiveData.value directly, so it must run on the main thread. The value passed as
     * hint only travels inside the LOADING state.
     */
    suspend fun awaitRefresh(hint: Hint?) {

        _refreshState.value = LOADING(hint)

        try {
            val ret = loader(objectId, associatedId)
            // LOADED is set before the pool update, so if the update throws, the catch replaces it
            // with ERROR.
            _refreshState.value = LOADED(true)
            objectPool.update(objCls, ret, true)
        } catch (e: Exception) {
            Timber.d(e, "jdoe")
            _refreshState.value = ERROR(e)
        }
    }

    override fun refresh(hint: Hint?) {
        viewModelScope.launch {
            awaitRefresh(hint)
        }
    }

}
