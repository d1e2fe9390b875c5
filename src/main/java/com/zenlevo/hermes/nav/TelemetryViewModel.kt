/*
 * Logs a page view through an optional telemeter when the view model is created and on each
 * refresh. It also publishes a refresh state that goes to LOADING and then LOADED(true).
 */
package com.zenlevo.hermes.nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable

class TelemetryViewModel(
        private val telemeter: Telemeter?,
        val name: String?,
        private val pageId: String?,
        private val params: Telemeter.ParamMap
) : ViewModel(), Refreshable {
    interface TelemeterProvider {
        fun getFragmentLifecycleTelemeter(): Telemeter?
    }

    /**
     * The init block's refresh replaces LOADED(false) before construction ends, so observers first
     * see LOADED(true).
     */
    private val _refreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))
    override val refreshState: LiveData<DeprecatedLoadState> = _refreshState.asLiveData()

    init {
        // Each new instance records one page view immediately.
        refresh()
    }

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        // Nothing is logged when name or telemeter is null; pageId may be null.
        name?.let { telemeter?.logPageView(it, pageId, params) }
        // Both values are set synchronously, so observers are notified of LOADING and then
        // LOADED(true).
        _refreshState.value = DeprecatedLoadState.LOADING(hint)
        _refreshState.value = DeprecatedLoadState.LOADED(true)
    }
}
