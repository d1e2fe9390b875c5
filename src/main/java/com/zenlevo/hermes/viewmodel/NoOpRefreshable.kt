/*
 * Completes each refresh at once without loading: it posts LOADING with the hint, then
 * LOADED(true). Because postValue is used, observers may see only LOADED when both posts land
 * before the main thread runs.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData

class NoOpRefreshable : Refreshable {
    private val _refreshState = MutableLiveData<DeprecatedLoadState>()
    override val refreshState: LiveData<DeprecatedLoadState> =
        _refreshState.asLiveData()

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        _refreshState.postValue(DeprecatedLoadState.LOADING(hint))
        _refreshState.postValue(DeprecatedLoadState.LOADED(true))
    }
}
