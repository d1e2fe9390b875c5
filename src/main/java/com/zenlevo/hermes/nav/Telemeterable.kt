/*
 * Supplies telemetry params, id and name, defaulting to an empty map and nulls.
 */
package com.zenlevo.hermes.nav

import com.zenlevo.hermes.telemetry.Telemeter

interface Telemeterable {
    val telemetryParams: Telemeter.ParamMap get() = Telemeter.ParamMap()
    val telemetryId: String? get() = null
    val telemetryName: String? get() = null
}
