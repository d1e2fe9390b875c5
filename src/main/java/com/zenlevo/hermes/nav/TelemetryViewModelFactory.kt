/*
 * Creates TelemetryViewModel instances through a saved-state factory. The telemeter, name, id and
 * params are read once, when the factory is built, from the application and three fragments that
 * must implement Telemeterable. Later changes to those fragment properties do not reach view
 * models that have already been created.
 */
package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.zenlevo.hermes.telemetry.Telemeter

class TelemetryViewModelFactory<T> constructor(
    owner: T,
    private val vmCtr: Function4<Telemeter?, String?, String?, Telemeter.ParamMap, TelemetryViewModel>,
    private val fragmentForActivity: Fragment,
    private val nameSource: Fragment,
    private val idSource: Fragment,
    private val paramsSource: Fragment) : AbstractSavedStateViewModelFactory(owner, null) where T: Fragment, T: Telemeterable {
    /**
     * This is null when the application is not a TelemeterProvider; requireActivity throws if the
     * fragment is not attached.
     */
    private val telemeter = (fragmentForActivity.requireActivity().application as? TelemetryViewModel.TelemeterProvider)?.getFragmentLifecycleTelemeter()
    /**
     * This cast and the two below it throw ClassCastException if a source fragment is not
     * Telemeterable.
     */
    private val telemetryName = (nameSource as Telemeterable).telemetryName
    private val telemetryId = (idSource as Telemeterable).telemetryId
    private val telemetryParams = (paramsSource as Telemeterable).telemetryParams

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Ignores key, modelClass and handle; the unchecked cast assumes the requested class is
        // TelemetryViewModel.
        return vmCtr(telemeter, telemetryName, telemetryId, telemetryParams) as T
    }
}
