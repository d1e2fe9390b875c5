// Part of the local stand-in for the app's server (stubs/backend): a chat's live activity (free
// talk, the 1:1 voice call, the screening room) and who talks in it, kept in memory per thread.
// The app starts, answers and ends them with control messages (POST .../control-messages, the
// app's RtmMessage with its RtmMessageType code) and the free-talk and mute routes of its API; each
// change is pushed over the chat socket to the thread's members and subscribers as the control
// messages its RtmThreadModel reads: 90 (the activity type and id), 35 (the talking members), 31
// (one left), 212 / 213 (a member muted / unmuted), 36 (the apply count), and to one user 32 (an
// invite) and 34 (an accepted apply). A socket that subscribes to a thread is sent its current
// activity, its apply count (36) and members; role play's (Roles) goes with its countdown
// (SilentActivities, which also serves a keep, 228, and has an activity whose count ran out ended
// here, as the host ends it), its roles (37) and their apply count (39), then who is on the mic
// (35). In role play a player goes on the mic by free-talk-confirm while the host allows it (35 as
// in free talk). Control messages are not kept as chat messages (no messageId).
package com.zenlevo.mercury.backend

class Activities(private val store: Store, private val hub: ChatHub, private val silent: SilentActivities, private val roles: Roles) {

    private class Talker(val uid: Long, var isMute: Boolean = false)

    private class Activity(val threadId: Long) {
        var type = NONE
        var activityId = 0L
        val talkers = LinkedHashMap<Long, Talker>()
        /** Those who applied to talk, with the time of the apply, and those the host accepted. */
        val applies = LinkedHashMap<Long, Long>()
        val accepted = HashSet<Long>()
    }

    private val activities = HashMap<Long, Activity>()

    /** Whether a user plays a role in the thread (Roles): in role play, a player may go on the mic. */
    var playsRole: (Long, Long) -> Boolean = { _, _ -> false }

    /** Control messages that other parts serve (the screening room's playlist), by type. */
    val otherControls = HashMap<Int, (Long, Store.Thread, JsonMap) -> Unit>()
    private var nextActivityId = 40_001L

    private fun now(): Long = System.currentTimeMillis() / 1000

    fun register(route: (String, String, (Routes.Call) -> Any?) -> Unit) {
        route("POST", "/v1/chat/threads/{}/control-messages") { control(it.uid, it.id(0), it.body()) }
        route("POST", "/v1/chat/threads/{}/free-talk-confirm") { confirm(it.uid, it.id(0)) }
        route("POST", "/v1/chat/threads/{}/free-talk-cancel") { cancelConfirm(it.uid, it.id(0)) }
        route("DELETE", "/v1/chat/threads/{}/free-talk/{}") { removeTalker(it.uid, it.id(0), it.id(1)) }
        route("POST", "/v1/chat/threads/{}/members/{}/mute") { mute(it.uid, it.id(0), it.id(1), true) }
        route("POST", "/v1/chat/threads/{}/members/{}/unmute") { mute(it.uid, it.id(0), it.id(1), false) }
        route("POST", "/v1/chat/threads/{}/free-talk-apply") { apply(it.uid, it.id(0), true) }
        route("POST", "/v1/chat/threads/{}/free-talk-cancel-apply") { apply(it.uid, it.id(0), false) }
        route("GET", "/v2/chat/threads/{}/free-talk-apply-members") { applyMembers(it.uid, it.id(0)) }
        route("POST", "/v1/chat/threads/{}/free-talk/{}/accept-apply") { answerApply(it.uid, it.id(0), it.id(1), true) }
        route("POST", "/v1/chat/threads/{}/free-talk/{}/reject-apply") { answerApply(it.uid, it.id(0), it.id(1), false) }
        route("POST", "/v1/chat/threads/{}/free-talk/{}/invite") { invite(it.uid, it.id(0), it.id(1)) }
        hub.onSubscribe = { connection, threadId -> sendState(connection, threadId) }
        for (type in listOf(FREE_TALK, VOICE_CALL, SCREENING_ROOM)) silent.ends[type] = ::ranOut
    }

    /** A joined member's thread and its activity. */
    private fun joined(viewer: Long, threadId: Long): Pair<Store.Thread, Activity> {
        val t = store.findThread(threadId) ?: throw ApiError(404, CHAT_NOT_FOUND, "Chat not found")
        if (!store.joinedMembers(threadId).contains(viewer)) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        return t to activities.getOrPut(threadId) { Activity(threadId) }
    }

    private fun requireHost(t: Store.Thread, viewer: Long) {
        if (t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host does this")
    }

    private fun requireActivity(a: Activity, vararg types: Int) {
        if (a.type !in types) throw ApiError(400, BAD_REQUEST, "No such activity going on")
    }

    /** POST /v1/chat/threads/{id}/control-messages with the app's RtmMessage. */
    @Synchronized
    fun control(viewer: Long, threadId: Long, message: JsonMap) {
        val (t, a) = joined(viewer, threadId)
        val direct = t.type == Store.CHAT_DIRECT
        // The host's app ends the activity when its warning's count runs out (extensions.argument):
        // where the count ended it here already, that end is done.
        val type = message.int("type")
        if (type in listOf(END_FREE_TALK, END_VOICE_CALL, END_SCREENING_ROOM) && message.obj("extensions")?.get("argument") == true && a.type == NONE) return
        when (type) {
            START_FREE_TALK, START_VOICE_CALL -> {
                if (a.type != NONE) throw ApiError(400, BAD_REQUEST, "An activity is going on")
                // In a direct chat the voice starts a call, with the caller talking; in a group the
                // host starts free talk, and talks once confirmed (free-talk-confirm).
                if (direct) start(t, a, VOICE_CALL, viewer) else {
                    requireHost(t, viewer)
                    start(t, a, FREE_TALK, null)
                }
            }
            START_SCREENING_ROOM -> {
                if (a.type != NONE) throw ApiError(400, BAD_REQUEST, "An activity is going on")
                requireHost(t, viewer)
                start(t, a, SCREENING_ROOM, null)
            }
            END_FREE_TALK -> { requireActivity(a, FREE_TALK); requireHost(t, viewer); end(t, a) }
            END_SCREENING_ROOM -> { requireActivity(a, SCREENING_ROOM); requireHost(t, viewer); end(t, a) }
            // Either side hangs up, the callee declines, or the caller gives up before an answer.
            END_VOICE_CALL, REJECT_VOICE_CALL, CANCEL_VOICE_CALL -> { requireActivity(a, VOICE_CALL); end(t, a) }
            ACCEPT_VOICE_CALL -> {
                requireActivity(a, VOICE_CALL)
                a.talkers.getOrPut(viewer) { Talker(viewer) }
                pushMembers(t, a)
            }
            // The activity is kept alive (role play too): its idle time starts again.
            THREAD_KEEP_ACTIVITY -> silent.keep(viewer, threadId)
            else -> otherControls[type]?.invoke(viewer, t, message)
                ?: throw ApiError(501, null, "Control message ${message["type"]} is not served by the local backend")
        }
    }

    private fun start(t: Store.Thread, a: Activity, type: Int, talker: Long?) {
        a.type = type
        a.activityId = nextActivityId++
        a.talkers.clear()
        a.applies.clear()
        a.accepted.clear()
        talker?.let { a.talkers[it] = Talker(it) }
        t.activityType = type
        silent.started(t.threadId, a.activityId)
        hub.push(t.threadId, activityMessage(a))
        pushMembers(t, a)
    }

    /** The activity's count ran out (SilentActivities): it ends as the host's end does. */
    @Synchronized
    fun ranOut(threadId: Long, activityId: Long?) {
        val a = activities[threadId]?.takeIf { it.type != NONE && it.activityId == activityId } ?: return
        end(store.findThread(threadId) ?: return, a)
    }

    private fun end(t: Store.Thread, a: Activity) {
        a.type = NONE
        a.talkers.clear()
        a.applies.clear()
        a.accepted.clear()
        t.activityType = NONE
        silent.ended(t.threadId)
        hub.push(t.threadId, activityMessage(a))
        pushMembers(t, a)
    }

    /**
     * POST free-talk-confirm: the viewer goes on the mic, when the host lets them: the host, or
     * anyone the host accepted or invited, or anyone where the activity is open (ActivitySettings).
     * The caller of a 1:1 call is on it already. In role play a player goes on the mic while the
     * host allows it (the chat's rolePlayMicEnable, ActivitySettings).
     */
    @Synchronized
    fun confirm(viewer: Long, threadId: Long) {
        val (t, a) = joined(viewer, threadId)
        if (t.activityType == ROLE_PLAY_V2) {
            if (t.extensions?.get("rolePlayMicEnable") != true || !playsRole(threadId, viewer)) {
                throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only a player talks, while the host allows the mic")
            }
            if (a.talkers.putIfAbsent(viewer, Talker(viewer)) == null) pushMembers(t, a)
            return
        }
        requireActivity(a, FREE_TALK, SCREENING_ROOM, VOICE_CALL)
        if (viewer in a.talkers) return
        if (a.type == VOICE_CALL || (t.hostUid != viewer && viewer !in a.accepted && !ActivitySettings.isOpen(t, a.type))) {
            throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Apply to talk first")
        }
        a.accepted.remove(viewer)
        a.talkers.getOrPut(viewer) { Talker(viewer) }
        if (a.applies.remove(viewer) != null) pushApplyCount(t, a)
        pushMembers(t, a)
    }

    /** Role play (Roles) ended: nobody is on the mic. */
    @Synchronized
    fun rolePlayEnded(threadId: Long) {
        activities[threadId]?.talkers?.clear()
    }

    /** POST free-talk-cancel: an accepted member declines to go on the mic. */
    @Synchronized
    fun cancelConfirm(viewer: Long, threadId: Long) {
        val (_, a) = joined(viewer, threadId)
        a.accepted.remove(viewer)
    }

    /**
     * DELETE free-talk/{uid}: a talking member leaves the mic, or the host takes them off. In role
     * play (served by Roles) a player who is not on the mic and goes to the audience has nothing to
     * leave here.
     */
    @Synchronized
    fun removeTalker(viewer: Long, threadId: Long, uid: Long) {
        val (t, a) = joined(viewer, threadId)
        if (uid != viewer) requireHost(t, viewer)
        if (t.activityType == ROLE_PLAY_V2 && uid !in a.talkers) return
        a.talkers.remove(uid) ?: throw ApiError(400, BAD_REQUEST, "Not talking")
        hub.push(threadId, control(t, DELETE_FREE_TALK_MEMBER, viewer) + ("uid" to uid))
    }

    /** POST members/{uid}/mute or unmute (the body is the app's ActivityType): by the host. */
    @Synchronized
    fun mute(viewer: Long, threadId: Long, uid: Long, on: Boolean) {
        val (t, a) = joined(viewer, threadId)
        requireHost(t, viewer)
        val talker = a.talkers[uid] ?: throw ApiError(400, BAD_REQUEST, "Not talking")
        talker.isMute = on
        hub.push(threadId, control(t, if (on) MEMBER_MUTE else MEMBER_UNMUTE, viewer) + ("uid" to uid))
    }

    /** POST free-talk-apply / free-talk-cancel-apply: the count goes to everyone. */
    @Synchronized
    fun apply(viewer: Long, threadId: Long, on: Boolean) {
        val (t, a) = joined(viewer, threadId)
        requireActivity(a, FREE_TALK, SCREENING_ROOM)
        if (on) {
            if (viewer in a.talkers) throw ApiError(400, BAD_REQUEST, "Already talking")
            a.applies.putIfAbsent(viewer, now())
        } else {
            a.applies.remove(viewer)
        }
        pushApplyCount(t, a)
    }

    /** GET /v2/.../free-talk-apply-members: the app's Player list, in the order of applying. */
    @Synchronized
    fun applyMembers(viewer: Long, threadId: Long): List<JsonMap> {
        val (_, a) = joined(viewer, threadId)
        return a.applies.map { (uid, time) -> mapOf("user" to store.userJson(uid, viewer), "applyTimeSec" to time) }
    }

    /** accept-apply tells the applicant (34), who then confirms; reject-apply drops the apply. */
    @Synchronized
    fun answerApply(viewer: Long, threadId: Long, uid: Long, accept: Boolean) {
        val (t, a) = joined(viewer, threadId)
        requireHost(t, viewer)
        a.applies.remove(uid) ?: throw ApiError(400, BAD_REQUEST, "No such apply")
        if (accept) {
            a.accepted.add(uid)
            hub.push(threadId, control(t, ACCEPT_FREE_TALK_APPLY, viewer) + ("uid" to uid), to = setOf(uid))
        }
        pushApplyCount(t, a)
    }

    /** POST free-talk/{uid}/invite: the host asks a member to talk (32, with the host as author). */
    @Synchronized
    fun invite(viewer: Long, threadId: Long, uid: Long) {
        val (t, a) = joined(viewer, threadId)
        requireActivity(a, FREE_TALK, SCREENING_ROOM)
        requireHost(t, viewer)
        if (!store.joinedMembers(threadId).contains(uid)) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        a.accepted.add(uid)
        hub.push(threadId, control(t, INVITE_TO_FREE_TALK, viewer) + ("uid" to uid), to = setOf(uid))
    }

    /** The current activity, its apply count and its members, to a socket that subscribes to the thread. */
    @Synchronized
    fun sendState(connection: ChatHub.Connection, threadId: Long) {
        val t = store.findThread(threadId) ?: return
        if (t.activityType == ROLE_PLAY_V2) {
            silent.sendState(connection, t)
            roles.sendState(connection, threadId)
            activities[threadId]?.let { connection.send(ChatHub.messageEvent(threadId, membersMessage(t, it, connection.uid))) }
            return
        }
        val a = activities[threadId] ?: return
        connection.send(ChatHub.messageEvent(threadId, activityMessage(a)))
        connection.send(ChatHub.messageEvent(threadId, applyCountMessage(t, a)))
        connection.send(ChatHub.messageEvent(threadId, membersMessage(t, a, connection.uid)))
    }

    private fun control(t: Store.Thread, type: Int, actor: Long): JsonMap = mapOf(
        "type" to type, "threadId" to t.threadId, "uid" to actor, "createdTime" to now(), "author" to store.userJson(actor, actor),
    )

    private fun activityMessage(a: Activity): JsonMap = mapOf(
        "type" to THREAD_ACTIVITY_TYPE, "threadId" to a.threadId, "createdTime" to now(),
        "threadActivityType" to a.type, "threadActivityId" to a.activityId,
        "ref" to mapOf("engineVendor" to ENGINE_VOLC, "activityLastActiveTime" to now()) + silent.ref(a.threadId),
    )

    /** 35 with the talking members (the app's TalkingMember: liveUid is the uid of the ticket). */
    private fun membersMessage(t: Store.Thread, a: Activity, viewer: Long): JsonMap = mapOf(
        "type" to LIVE_TALKING_MEMBERS, "threadId" to t.threadId, "createdTime" to now(),
        "memberList" to a.talkers.values.map {
            mapOf("user" to store.userJson(it.uid, viewer), "isMute" to it.isMute, "liveUid" to it.uid.toString())
        },
    )

    private fun pushMembers(t: Store.Thread, a: Activity) = hub.push(t.threadId, membersMessage(t, a, t.hostUid))

    private fun applyCountMessage(t: Store.Thread, a: Activity): JsonMap =
        mapOf("type" to FREE_TALK_APPLY_COUNT, "threadId" to t.threadId, "applyCount" to a.applies.size)

    private fun pushApplyCount(t: Store.Thread, a: Activity) = hub.push(t.threadId, applyCountMessage(t, a))

    companion object {
        // RtmActivityType.
        const val NONE = 0
        const val FREE_TALK = 1
        const val VOICE_CALL = 3
        const val ROLE_PLAY_V2 = 4
        const val SCREENING_ROOM = 5
        // RtmMessageType.
        const val START_FREE_TALK = 21
        const val END_FREE_TALK = 22
        const val START_VOICE_CALL = 25
        const val END_VOICE_CALL = 26
        const val REJECT_VOICE_CALL = 27
        const val CANCEL_VOICE_CALL = 28
        const val ACCEPT_VOICE_CALL = 29
        const val DELETE_FREE_TALK_MEMBER = 31
        const val INVITE_TO_FREE_TALK = 32
        const val ACCEPT_FREE_TALK_APPLY = 34
        const val LIVE_TALKING_MEMBERS = 35
        const val FREE_TALK_APPLY_COUNT = 36
        const val START_SCREENING_ROOM = 46
        const val END_SCREENING_ROOM = 47
        const val THREAD_ACTIVITY_TYPE = 90
        const val MEMBER_MUTE = 212
        const val MEMBER_UNMUTE = 213
        const val THREAD_KEEP_ACTIVITY = 228
        // EngineVendor.VOLC, the one the app's RtcClient runs.
        const val ENGINE_VOLC = 3
    }
}
