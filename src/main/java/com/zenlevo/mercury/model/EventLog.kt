package com.zenlevo.mercury.model

/**
 * @param pageName 页面名称，指示事件是在哪个页面记录
 * @param areaName 事件所在页面的区域
 * @param eventName 事件名称
 * @param eventId 唯一事件标识符
 * @param eventUid 事件是在哪个用户下触发的
 * @param eventTimeMs 事件发生时间（毫秒）
 * @param eventData 事件附加数据
 * @param pageSpec 页面规范
 * @param pageFlow 页面流程
 * @param pageId 页面 id
 */
data class EventLog (
    val areaName: String? = null,
    val eventData: String? = null,
    val eventId: String = "",
    val eventName: String = "",
    val eventTimeMs: Long = 0,
    val eventUid: Long? = null,
    val pageName: String? = null,
    val pageId: String? = null,
    val pageSpec: String? = null,
    val pageFlow: String? = null,
    val expId: String? = null,
) {
    /**
     * Leaves out eventId, eventData, eventUid, eventTimeMs and expId.
     */
    override fun toString(): String {
        // The page id appears in parentheses only when present, e.g. "home(p1)"; other null fields
        // print as "null".
        val pageCode = if (pageId == null) "" else "(${pageId})"
        return "🌴$eventName page=${pageName}${pageCode} spec=$pageSpec flow=$pageFlow"
    }
}
