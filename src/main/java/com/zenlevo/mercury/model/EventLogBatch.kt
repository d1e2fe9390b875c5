package com.zenlevo.mercury.model

/**
 * @param list 事件列表
 * @param retryTimes 事件重试次数的映射
 */
data class EventLogBatch(
    val list: List<EventLog> = emptyList(),
    /**
     * 事件重试次数的映射
     */
    val retryTimes: Map<String, Int> = emptyMap()
)
