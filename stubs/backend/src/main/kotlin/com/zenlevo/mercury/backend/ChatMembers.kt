// Part of the local stand-in for the app's server (stubs/backend): a chat's members as its host
// manages them, with the paths of the app's API. The host kicks a member out (DELETE
// .../members/{uid}?block=&removeContent=): the member leaves, may not join again when block is
// set (chatMemberStatus 5, which the app reads as removed), and the member's messages in the chat
// go when removeContent is; the chat's members, the kicked one among them, are told by message 13
// (KICK_OUT_MEMBER) with the kicked member as its uid and author. A user's followers
// (GET /v1/users/membership/{uid}?type=follower), newest first, paged, narrowed by a word in the
// name, and with a thread, each marked as joined, invited or removed there. A chat's host's
// attendance (POST /v1/attend-log/manager), kept by the time the host opened the chat.
package com.zenlevo.mercury.backend

class ChatMembers(private val store: Store) {

    private lateinit var hub: ChatHub
    /** (uid, objectType, objectId) to the times the manager opened the object, oldest first. */
    private val attendance = HashMap<Triple<Long, Int, Long>, MutableList<Long>>()

    fun register(route: (String, String, (Routes.Call) -> Any?) -> Unit, hub: ChatHub) {
        this.hub = hub
        route("DELETE", "/v1/chat/threads/{}/members/{}") {
            kickOut(it.uid, it.id(0), it.id(1), it.query("block") == "true", it.query("removeContent") == "true")
        }
        route("GET", "/v1/users/membership/{}") {
            followers(it.uid, it.id(0), it.query("type"), it.query("pageToken"), it.int("size", 20), it.query("threadId")?.toLongOrNull() ?: 0L, it.query("word"))
        }
        route("POST", "/v1/attend-log/manager") { attend(it.uid, it.body()) }
    }

    /** DELETE /v1/chat/threads/{id}/members/{uid}: by the host, of a member of a group or public chat. */
    fun kickOut(viewer: Long, threadId: Long, target: Long, block: Boolean, removeContent: Boolean): Unit = synchronized(store) {
        val t = store.readableThread(viewer, threadId)
        if (t.type == Store.CHAT_DIRECT || t.hostUid != viewer || !t.joined(viewer) || target == viewer) {
            throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host removes a member")
        }
        val status = t.members[target]?.status
        if (status != Store.MEMBER_JOINED && status != Store.MEMBER_INVITED) throw ApiError(404, BAD_REQUEST, "Not a member of this chat")
        if (removeContent) t.messages.removeAll { it.long("uid") == target }
        // Told while still a member, so the kicked member's sockets hear it too.
        hub.push(threadId, store.addMessage(t, target, mutableMapOf("type" to KICK_OUT_MEMBER)))
        if (block) t.members[target] = Store.Member(target, Store.MEMBER_BLOCKED) else t.members.remove(target)
        Unit
    }

    /**
     * GET /v1/users/membership/{uid}: the app's ListPayload of User, the users who follow uid
     * (type follower), the latest first; the next page token is the count given.
     */
    fun followers(viewer: Long, uid: Long, type: String?, pageToken: String?, size: Int, threadId: Long, word: String?): JsonMap = synchronized(store) {
        if (type != "follower") throw ApiError(400, BAD_REQUEST, "List $type is not served here")
        val t = if (threadId != 0L) store.readableThread(viewer, threadId) else null
        val all = store.followers(uid).map { store.userJson(it, viewer) }
            .filter { word.isNullOrEmpty() || it.string("nickname").orEmpty().contains(word, true) }
        val start = pageToken?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val slice = all.drop(start).take(size.coerceAtLeast(1))
        val next = start + slice.size
        mapOf(
            "list" to slice.map { user ->
                val status = t?.members?.get(user.long("uid"))?.status
                user + mapOf(
                    "hasJoined" to (status == Store.MEMBER_JOINED),
                    "hasInvited" to (status == Store.MEMBER_INVITED),
                    "hasBlockedForChat" to (status == Store.MEMBER_BLOCKED),
                )
            },
            "pagination" to mapOf("nextPageToken" to if (next >= all.size) null else next.toString(), "total" to all.size),
        )
    }

    /** POST /v1/attend-log/manager with the app's ContainerObject (objectType 1, a chat): by its host. */
    fun attend(viewer: Long, body: JsonMap): Unit = synchronized(store) {
        val objectType = body.int("objectType") ?: 0
        val objectId = body.long("objectId") ?: 0L
        if (objectType != OBJECT_CHAT) throw ApiError(400, BAD_REQUEST, "Object type $objectType is not served here")
        val t = store.readableThread(viewer, objectId)
        if (t.hostUid != viewer || !t.joined(viewer)) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host attends")
        attendance.getOrPut(Triple(viewer, objectType, objectId)) { ArrayList() }.add(System.currentTimeMillis() / 1000)
        Unit
    }

    /** The times the user opened the object as its manager, oldest first. */
    fun attendance(uid: Long, objectType: Int, objectId: Long): List<Long> = synchronized(store) {
        attendance[Triple(uid, objectType, objectId)].orEmpty().toList()
    }

    companion object {
        const val KICK_OUT_MEMBER = 13
        const val OBJECT_CHAT = 1
    }
}
