package com.zenlevo.hermes.nav

import com.zenlevo.hermes.telemetry.Telemeter

interface Telemeterable {
    fun getTelemetryParams() = Telemeter.ParamMap()
    fun getTelemetryId(): String? = null
    /**
     * A null name makes TelemetryViewModel skip logging the page view.
     */
    fun getTelemetryName(): String? = null
}
