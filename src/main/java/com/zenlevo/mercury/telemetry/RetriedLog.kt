package com.zenlevo.mercury.telemetry

import com.zenlevo.mercury.model.EventLog

/**
 * A stored event log with the number of failed sends so far.
 */
internal data class RetriedLog(
    val log: EventLog,
    val retryTimes: Int
)
