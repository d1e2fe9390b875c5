/*
 * Records a link action as an ActionRecord, giving a short LINK(...) string and a telemetry
 * parameter map keyed "link".
 */
package com.zenlevo.hermes.nav

import com.zenlevo.hermes.telemetry.Telemeter
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkActionRecord(val link: String) : ActionRecord {
    override val liteInfoString: String
        get() = "LINK($link)"

    override val paramMap: Telemeter.ParamMap
        get() = Telemeter.ParamMap(mapOf(("link" to link)))
}
