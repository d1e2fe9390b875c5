package com.zenlevo.mercury.model

/**
 * 播放视频日志的数据类。
 *
 * @property threadId thread ID
 * @property threadType thread 类型
 * @property activityId 活动ID
 * @property activityType 活动类型
 * @property threadSessionId thread 会话ID
 * @property itemId 条目ID
 * @property createdTime 日志创建时间，默认为当前时间
 */
data class PlayVideoLog(
    val threadId: Long,
    val threadType: Int,
    val activityId: Long,
    val activityType: Int,
    val threadSessionId: String,
    val itemId: Long,
    val createdTime: Long = System.currentTimeMillis(),
)
