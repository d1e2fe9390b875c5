/*
 * Sends every Telemeter call on to each adapter in list order, adding shared page parameters and a
 * timing value only to log and logError. A call to time records a start for that event name. The
 * next log or logError with the same name gets timed_duration_ms and clears that start. Every
 * other call passes its arguments through unchanged.
 */
package com.zenlevo.hermes.telemetry

import com.zenlevo.hermes.telemetry.Telemeter.ParamMap

class CompoundTelemeter(
    private val adapters: List<TelemeterAdapter>,
    private val pageTelemetryParamsBuilder: () -> ParamMap,
) : Telemeter {
    private val durationTracker = DurationTracker()

    private fun composeParams(event: String, params: ParamMap): ParamMap {
        // Page parameters are rebuilt on each call, then caller params overwrite keys with the
        // same name; page {screen=home} plus caller {screen=cart} gives screen=cart.
        val composedParams = pageTelemetryParamsBuilder().toMutableMap()
        composedParams.putAll(params.toMap())
        // end consumes the pending start, so only the first matching log or logError after time
        // carries the duration. Because it is set last, it overrides a caller key of the same
        // name.
        durationTracker.end(event)?.let { duration ->
            composedParams["timed_duration_ms"] = duration
        }
        return ParamMap(composedParams)
    }

    override fun time(event: String) {
        durationTracker.start(event)
        adapters.forEach { it.time(event) }
    }

    override fun updateUserProperties(uid: Long, params: ParamMap) {
        adapters.forEach { it.updateUserProperties(uid, params) }
    }

    override fun logDebugPage(className: String, pageName: String?) {
        adapters.forEach { it.logDebugPage(className, pageName) }
    }

    override fun onReceiveAppsflyerConversionData(data: Map<String, Any?>) {
        adapters.forEach { it.onReceiveAppsflyerConversionData(data) }
    }

    override fun setUserId(uid: Long?, maskedUid: String?, params: ParamMap?) {
        adapters.forEach { it.setUserId(uid, maskedUid, params) }
    }

    override fun logPageView(
        pageName: String,
        pageId: String?,
        params: ParamMap,
    ) {
        adapters.forEach { it.logPageView(pageName, pageId, params) }
    }

    public override fun log(
        event: String,
        params: ParamMap,
    ) {
        val composedParams = composeParams(event, params)
        adapters.forEach { it.log(event, composedParams) }
    }

    override fun logError(
        tag: String,
        params: ParamMap,
        exception: Throwable?,
    ) {
        val composedParams = composeParams(tag, params)
        adapters.forEach { it.logError(tag, composedParams, exception) }
    }

}
