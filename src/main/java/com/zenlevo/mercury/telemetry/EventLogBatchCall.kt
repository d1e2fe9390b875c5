package com.zenlevo.mercury.telemetry

import com.zenlevo.mercury.model.EventLogBatch

/**
 * One request to the event log endpoint: the batch body and the experiment id header (null leaves
 * the header out).
 */
internal data class EventLogBatchCall(
    val batch: EventLogBatch,
    val expId: String?
)
