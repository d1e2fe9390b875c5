package com.zenlevo.mercury.telemetry

import com.zenlevo.hermes.utils.segment
import com.zenlevo.mercury.model.EventLogBatch
import com.zenlevo.mercury.ui.common.UserExtraInfo

private const val RETRY_COUNT = 3

/**
 * Makes one call for each run of consecutive logs with the same expId, so log order is kept. For
 * example, expIds A,A,B,A give three calls.
 */
internal fun List<RetriedLog>.toBatchCalls(): List<EventLogBatchCall> {
    return this
        // Group consecutive logs that share the same experiment id
        .segment { l, r -> l.log.expId == r.log.expId }
        .map { segmentLogs ->
            if (segmentLogs.isEmpty()) {
                throw Exception("AF")
            }
            // Only logs retried at least once are included. If an eventId appears twice, the later
            // count wins.
            val retriedCounts: Map<String, Int> = segmentLogs
                .mapNotNull {
                    if (it.retryTimes > 0) {
                        Pair(it.log.eventId, it.retryTimes)
                    } else {
                        null
                    }
                }
                .toMap()
            val logContent = EventLogBatch(
                segmentLogs.map { it.log },
                retriedCounts
            )
            EventLogBatchCall(
                logContent,
                segmentLogs.firstOrNull()?.log?.expId
            )
        }
}

/**
 * Returns null when none of the three keys holds a value of the expected type. Booleans become 1
 * or 0.
 */
fun Map<String, Any?>.toUserExtraInfo(): UserExtraInfo? {
    val params = toMap()
    val pushEnabled = (params["push_enabled"] as? Boolean)?.let { if (it) 1 else 0 }
    val widgetEnabled = (params["widget_enabled"] as? Boolean)?.let { if (it) 1 else 0 }
    val bioAuthSwitch = params["bio_auth_mode"] as? Int
    return if (pushEnabled != null || widgetEnabled != null || bioAuthSwitch != null) {
        UserExtraInfo(
            pushEnabled = pushEnabled,
            widgetEnabled = widgetEnabled,
            bioAuthSwitch = bioAuthSwitch
        )
    } else {
        null
    }
}
