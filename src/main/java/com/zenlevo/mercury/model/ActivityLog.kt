/*
 * One activity within a thread; createdTime defaults to creation time in epoch milliseconds.
 */
package com.zenlevo.mercury.model

data class ActivityLog(
    val threadId: Long,
    val threadType: Int,
    val activityId: Long,
    val activityType: Int,
    val threadSessionId: String,
    val createdTime: Long = System.currentTimeMillis()
)
