// Part of the local stand-in for the app's server (stubs/backend): a chat's activity settings, which
// its host changes (the app's ActivitySettingsFragment and ActivityPermissionFragment). They are
// held in the chat's extensions, where the app's Chat reads them: rolePlayMicEnable (enable-mic,
// disable-mic; the members are told by the control messages 210 and 211) and, per activity, who may
// go on the mic (the *-permission-mode routes: 2 open to anyone, 1 approval required), which
// Activities follows when a member goes on the mic.
package com.zenlevo.mercury.backend

class ActivitySettings(private val store: Store, private val hub: ChatHub) {

    fun register(route: (String, String, (Routes.Call) -> Any?) -> Unit) {
        route("POST", "/v1/chat/threads/{}/enable-mic") { mic(it.uid, it.id(0), true) }
        route("POST", "/v1/chat/threads/{}/disable-mic") { mic(it.uid, it.id(0), false) }
        route("POST", "/v1/chat/threads/{}/free-talk-permission-mode/{}") { mode(it.uid, it.id(0), FREE_TALK_MODE, it.id(1)) }
        route("POST", "/v1/chat/threads/{}/screen-room-permission-mode/{}") { mode(it.uid, it.id(0), SCREEN_ROOM_MODE, it.id(1)) }
        route("POST", "/v1/chat/threads/{}/role-play-permission-mode/{}") { mode(it.uid, it.id(0), ROLE_PLAY_MODE, it.id(1)) }
    }

    private fun host(viewer: Long, threadId: Long): Store.Thread {
        val t = store.readableThread(viewer, threadId)
        if (t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host changes the settings")
        return t
    }

    private fun set(t: Store.Thread, name: String, value: Any) = synchronized(store) { t.extensions = t.extensions.orEmpty() + (name to value) }

    /** enable-mic / disable-mic: whether role play's players talk; the members follow 210 / 211. */
    fun mic(viewer: Long, threadId: Long, on: Boolean) {
        val t = host(viewer, threadId)
        set(t, "rolePlayMicEnable", on)
        hub.push(threadId, mapOf(
            "type" to if (on) ROLE_PLAY_ENABLE_VOICE else ROLE_PLAY_DISABLE_VOICE, "threadId" to threadId, "uid" to viewer,
            "createdTime" to System.currentTimeMillis() / 1000, "author" to store.userJson(viewer, viewer),
        ))
    }

    fun mode(viewer: Long, threadId: Long, name: String, mode: Long) {
        val t = host(viewer, threadId)
        if (mode != OPEN.toLong() && mode != APPROVAL.toLong()) throw ApiError(400, BAD_REQUEST, "Unknown mode $mode")
        set(t, name, mode.toInt())
    }

    companion object {
        const val FREE_TALK_MODE = "freeTalkActivityPermissionMode"
        const val SCREEN_ROOM_MODE = "screenRoomActivityPermissionMode"
        const val ROLE_PLAY_MODE = "rolePlayActivityPermissionMode"
        const val APPROVAL = 1
        const val OPEN = 2
        // RtmMessageType.
        const val ROLE_PLAY_ENABLE_VOICE = 210
        const val ROLE_PLAY_DISABLE_VOICE = 211

        /** Whether anyone in the chat may go on the mic of the activity (RtmActivityType) without the host. */
        fun isOpen(t: Store.Thread, activityType: Int): Boolean {
            val name = when (activityType) {
                Activities.FREE_TALK -> FREE_TALK_MODE
                Activities.SCREENING_ROOM -> SCREEN_ROOM_MODE
                else -> return false
            }
            return t.extensions?.int(name) == OPEN
        }
    }
}
