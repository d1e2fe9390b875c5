// Part of the local stand-in for the app's server (stubs/backend): the close countdown of a chat's
// activity that nobody keeps (free talk, the 1:1 voice call, the screening room, role play). From
// its start, or its last keep, an activity is kept for the idle time (the setting
// mercury.backend.activityIdleSeconds, 1800 by default, read at each start and keep). The thread's
// activity message (90) carries in its ref the seconds left (countDownOfClose) and the time of the
// last keep (activityLastActiveTime), and so does the one a socket that subscribes gets; when 30
// and 10 seconds are left (WARN_SECONDS) the room is sent a 90 of its own. The host's app
// subscribes again at 10 seconds left and warns the host (a screening room's player steps aside
// for it at 10); its Keep (228, on the socket or by HTTP) starts the idle time again and is
// answered by a 90. When the count runs out the part that serves the activity ends it, as the
// host's end does (the host's app, its warning left open, ends it too at 0: that end is done).
package com.zenlevo.mercury.backend

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SilentActivities(private val store: Store, private val hub: ChatHub) {

    private class Kept(val activityId: Long?, val lastActiveMs: Long, val idleMs: Long) {
        var announce: ScheduledFuture<*>? = null
    }

    private val kept = HashMap<Long, Kept>()

    /** Who ends an activity of a type when its count runs out, as the app's own end does (Activities, Roles). */
    val ends = HashMap<Int, (threadId: Long, activityId: Long?) -> Unit>()

    fun register() {
        hub.controls[THREAD_KEEP_ACTIVITY] = { uid, threadId -> keep(uid, threadId) }
    }

    private fun idleMs(): Long = (System.getProperty(IDLE_SETTING)?.toLongOrNull() ?: DEFAULT_IDLE_SECONDS) * 1000

    /** An activity started in the thread: it is kept from now. */
    @Synchronized
    fun started(threadId: Long, activityId: Long?) {
        ended(threadId)
        kept[threadId] = Kept(activityId, System.currentTimeMillis(), idleMs()).also { schedule(threadId, it, Long.MAX_VALUE) }
    }

    @Synchronized
    fun ended(threadId: Long) {
        kept.remove(threadId)?.announce?.cancel(false)
    }

    /** The countdown's part of a 90's ref while an activity is on: the seconds left and the last keep. */
    @Synchronized
    fun ref(threadId: Long): JsonMap {
        val k = kept[threadId] ?: return emptyMap()
        val left = ((k.lastActiveMs + k.idleMs - System.currentTimeMillis()).coerceAtLeast(0) + 999) / 1000
        return mapOf("countDownOfClose" to left, "activityLastActiveTime" to k.lastActiveMs / 1000)
    }

    /** 228, on the socket or by HTTP: a joined member keeps the thread's activity; the room gets a 90. */
    @Synchronized
    fun keep(viewer: Long, threadId: Long) {
        val t = store.findThread(threadId) ?: throw ApiError(404, CHAT_NOT_FOUND, "Chat not found")
        if (!store.joinedMembers(threadId).contains(viewer)) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        val old = kept[threadId]?.takeIf { t.activityType != NONE } ?: throw ApiError(400, BAD_REQUEST, "No such activity going on")
        old.announce?.cancel(false)
        val k = Kept(old.activityId, System.currentTimeMillis(), idleMs()).also { kept[threadId] = it }
        schedule(threadId, k, Long.MAX_VALUE)
        hub.push(threadId, activityMessage(t, k))
    }

    /** The activity of the thread, with its countdown, to a socket that subscribes (for role play). */
    @Synchronized
    fun sendState(connection: ChatHub.Connection, t: Store.Thread) {
        val k = kept[t.threadId] ?: return
        connection.send(ChatHub.messageEvent(t.threadId, activityMessage(t, k)))
    }

    /**
     * The next 90 that announces the count: at the first of WARN_SECONDS under before that is still
     * ahead; after the last, the end when the count runs out.
     */
    private fun schedule(threadId: Long, k: Kept, before: Long) {
        val end = k.lastActiveMs + k.idleMs
        val left = WARN_SECONDS.firstOrNull { it < before && end - it * 1000 > System.currentTimeMillis() }
        k.announce = if (left == null) timer.schedule({ runOut(threadId, k) }, end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        else timer.schedule({ announce(threadId, k, left) }, end - left * 1000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
    }

    /** The count ran out with nobody keeping the activity: its part ends it (outside this lock, as its part takes its own first). */
    private fun runOut(threadId: Long, k: Kept) {
        if (synchronized(this) { kept[threadId] !== k }) return
        store.findThread(threadId)?.let { ends[it.activityType]?.invoke(threadId, k.activityId) }
    }

    @Synchronized
    private fun announce(threadId: Long, k: Kept, left: Long) {
        if (kept[threadId] !== k) return
        val t = store.findThread(threadId)?.takeIf { it.activityType != NONE } ?: return
        hub.push(threadId, activityMessage(t, k))
        schedule(threadId, k, left)
    }

    private fun activityMessage(t: Store.Thread, k: Kept): JsonMap = mapOf(
        "type" to THREAD_ACTIVITY_TYPE, "threadId" to t.threadId, "createdTime" to System.currentTimeMillis() / 1000,
        "threadActivityType" to t.activityType, "threadActivityId" to k.activityId,
        "ref" to mapOf("engineVendor" to ENGINE_VOLC) + ref(t.threadId),
    )

    companion object {
        const val IDLE_SETTING = "mercury.backend.activityIdleSeconds"
        const val DEFAULT_IDLE_SECONDS = 1800L
        /** The seconds left when the room is told (the app re-subscribes at 10 and warns from there). */
        val WARN_SECONDS = listOf(30L, 10L)
        const val NONE = 0
        const val THREAD_ACTIVITY_TYPE = 90
        const val THREAD_KEEP_ACTIVITY = 228
        const val ENGINE_VOLC = 3

        private val timer = ScheduledThreadPoolExecutor(1) { Thread(it, "activity countdown").apply { isDaemon = true } }
            .apply { removeOnCancelPolicy = true }
    }
}
