/*
 * Records a thread visit; unless passed in, the creation time and a random session id are set for
 * each instance.
 */
package com.zenlevo.mercury.model

import java.util.UUID

data class ThreadLog(
    val threadId: Long,
    val threadType: Int,
    val telemetryPageName: String,
    var isMember: Boolean,
    val createdTime: Long = System.currentTimeMillis(),
    val threadSessionId: String = UUID.randomUUID().toString()
)
