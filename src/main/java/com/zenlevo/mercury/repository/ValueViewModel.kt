/*
 * Wraps a ValueContent bound to viewModelScope, so its loads are cancelled along with the
 * ViewModel, and forwards calls to it. It can start a load on creation and remember the value
 * present at that moment, which isChanged compares against.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState

open class ValueViewModel<ValueT : Any>(
    loader: suspend () -> ValueT,
    refreshOnCreate: Boolean = true,
    hasContent: ((ValueT) -> Boolean)? = null,
    onDataPrepared: ((ValueT) -> Unit)? = null
) : ViewModel(), ValueRefreshable<ValueT> {

    /**
     * This is declared before the init block because property initializers and init blocks run in
     * order, and init uses content.
     */
    val content: ValueContent<ValueT> = ValueContent(
        coroutineScope = viewModelScope,
        loader = loader,
        hasContent = hasContent,
        onDataPrepared = onDataPrepared
    )

    suspend fun ensureResult(): ValueT = content.ensureResult()

    override val refreshState: LiveData<DeprecatedLoadState>
        get() = content.refreshState

    final override val result: LiveData<ValueT?>
        get() = content.result

    private var initValue: ValueT? = null

    init {
        if (refreshOnCreate) {
            refresh(null)
            // Captures whatever result holds right after the refresh is launched; without
            // refreshOnCreate the baseline stays null.
            initValue = result.value
        }
    }

    fun isChanged(): Boolean {
        val value = result.value
        // When both values are non-null they are compared with !=; otherwise nullness decides:
        // initial null and current 5 gives true, while initial 5 and current 5, or both null, give
        // false.
        return value?.let { initValue?.let { initValue -> initValue != it } } ?: (value != initValue)
    }

    final override fun refresh(hint: DeprecatedLoadState.Hint?) {
        content.refresh(hint)
    }

    fun refreshIfNewToken(token: Any) {
        content.refreshIfNewToken(token)
    }

    suspend fun refreshValue(hint: DeprecatedLoadState.Hint? = null): ValueT = content.refreshValue(hint)

    fun updateValue(value: ValueT) {
        content.updateValue(value)
    }

}
