/*
 * Gives a Telemeterable fragment a lazily created TelemetryViewModel scoped to itself. The
 * fragment also serves as the source of the activity, name, id and params.
 */
@file:JvmName("TelemetryViewModelKt")

package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

fun <T> T.telemetryVM() where
        T: Fragment,
        T: Telemeterable =
        viewModels<TelemetryViewModel>(
                ownerProducer = {this},
                factoryProducer = { TelemetryViewModelFactory(
                        owner = this,
                        vmCtr = { telemeter, name, pageId, params ->
                            TelemetryViewModel(telemeter, name, pageId, params)
                        },
                        fragmentForActivity = this,
                        nameSource = this,
                        idSource = this,
                        paramsSource = this)
                }
        )
