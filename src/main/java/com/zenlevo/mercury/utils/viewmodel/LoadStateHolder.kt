/*
 * List item model wrapping a stream of load states and a retry callback. It also exposes two
 * Boolean streams derived from that state.
 */
package com.zenlevo.mercury.utils.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder

class LoadStateHolder(
    val loadState: LiveData<DeprecatedLoadState>,
    val retryBlock: () -> Unit
) : ListItemHolder() {
    /**
     * Each emitted state maps to true only for LOADING. ERROR and LOADED map to false.
     */
    val isLoadingState: LiveData<Boolean> = loadState.map { it is DeprecatedLoadState.LOADING }
    /**
     * Each emitted state maps to true only for ERROR, so at most one of these two flags is true at
     * a time.
     */
    val isErrorState: LiveData<Boolean> = loadState.map { it is DeprecatedLoadState.ERROR }
}
