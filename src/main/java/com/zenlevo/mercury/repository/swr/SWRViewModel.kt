/*
 * Wraps one SWRContent tied to this ViewModel's scope, so a screen can observe a value and its
 * refresh state. Every public member simply forwards to that single content object.
 */
package com.zenlevo.mercury.repository.swr

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable

open class SWRViewModel<ValueT: Any>(
    remoteFetcher: RemoteFetcher<ValueT>,
    localFetcher: LocalFetcher<ValueT>? = null
): ViewModel(), Refreshable {

    /**
     * Built on viewModelScope, so coroutines launched in that scope are cancelled when this
     * ViewModel is cleared.
     */
    private val valueContent = SWRContent(
        coroutineScope      = viewModelScope,
        remoteFetcher       = remoteFetcher,
        localFetcher        = localFetcher,
    )

    override val refreshState: LiveData<DeprecatedLoadState>
        get() = valueContent.refreshState

    val result: LiveData<ValueT?> get() = valueContent.result

    override fun refresh(hint: DeprecatedLoadState.Hint?) = valueContent.refresh(hint)

    fun updateValue(value: ValueT) = valueContent.updateValue(value)
}
