// Part of the local stand-in for the app's server (stubs/backend): a chat's roles for role play,
// with the paths of the app's API (the roles of a thread, the roles in use, one role, taking,
// quitting, customising and deleting a role, starting role play) and the fields of its Role and
// Character models. A role is made from a character (POST /v1/characters, then
// POST /v1/chat/threads/{id}/roles, the calls the bridge pages that make them send); it takes the
// character's name, picture, description and theme colour. Each change is pushed to the chat's
// members as the control messages the app's RtmThreadModel reads: 37 with the chat's roles, 38
// with a role that changed, 90 when role play starts or ends (the chat's activity type, with its
// close countdown: SilentActivities, whose count running out ends role play as the host does), and
// to one member 20 when the host invites it to play; a socket that subscribes while role play is on
// is sent the roles (37) and the number of applications (39) after the activity.
// Applications to take a role (POST .../roles/{roleId}/apply) are held per chat until the applicant
// takes a role or role play ends; the host reads them as the waiting list, and accepts one (the
// role is the applicant's) or declines it; each change pushes their number to the chat's members
// (39). Where role play is open to anyone (ActivitySettings), an application gives the role at
// once. A player goes on the mic as Activities lets it (plays).
package com.zenlevo.mercury.backend

class Roles(private val store: Store, private val hub: ChatHub, private val silent: SilentActivities) {

    private class Role(
        val roleId: Long,
        val threadId: Long,
        val uid: Long,
        val characterId: Long,
        var name: String,
        var bubbleColor: String?,
        val createdTime: Long,
    ) {
        var note: JsonMap? = null
        var playerUid = 0L
        var active = false
    }

    private var nextCharacterId = 40_001L
    private var nextRoleId = 50_001L
    private var nextActivityId = 70_001L
    private val activityIds = HashMap<Long, Long>()
    private val characters = LinkedHashMap<Long, JsonMap>()
    private val roles = LinkedHashMap<Long, Role>()
    /** Per chat, who applied to take which role, and when. */
    private val applications = HashMap<Long, LinkedHashMap<Long, Pair<Long, Long>>>()
    /** Per chat, the members the host invited to play, until they take a role. */
    private val invited = HashMap<Long, MutableSet<Long>>()

    fun register(route: (String, String, (Routes.Call) -> Any?) -> Unit, activities: Activities) {
        activities.playsRole = ::plays
        route("POST", "/v1/characters") { createCharacter(it.uid, it.body()) }
        route("GET", "/v1/characters/{}") { character(it.id(0)) }
        route("POST", "/v1/chat/threads/{}/roles") { createRole(it.uid, it.id(0), it.body()) }
        route("GET", "/v1/chat/threads/{}/roles") { c -> threadRoles(c.uid, c.id(0)).map { json(it, c.uid) } }
        route("GET", "/v2/chat/threads/{}/roles") { c -> page(c.uid, c.id(0), c.query("pageToken"), c.int("size", 20)) }
        route("GET", "/v1/chat/threads/{}/in-use-roles") { c -> threadRoles(c.uid, c.id(0)).filter { it.playerUid != 0L }.map { json(it, c.uid) } }
        route("GET", "/v1/chat/threads/{}/roles/{}") { c -> json(role(c.uid, c.id(0), c.id(1)), c.uid) }
        route("POST", "/v1/chat/threads/{}/roles/{}") { updateRole(it.uid, it.id(0), it.id(1), it.body()) }
        route("DELETE", "/v1/chat/threads/{}/roles/{}") { deleteRole(it.uid, it.id(0), it.id(1)) }
        route("POST", "/v1/chat/threads/{}/roles/{}/player") { takeRole(it.uid, it.id(0), it.id(1)) }
        route("DELETE", "/v1/chat/threads/{}/roles/{}/player") { quitRole(it.uid, it.id(0), it.id(1)) }
        route("POST", "/v2/chat/threads/{}/start-role-play") { rolePlay(it.uid, it.id(0), ROLE_PLAY_V2) }
        route("POST", "/v1/chat/threads/{}/end-role-play") { rolePlay(it.uid, it.id(0), NONE, it.query("activityAutomaticEnded") == "true"); activities.rolePlayEnded(it.id(0)) }
        route("POST", "/v1/chat/threads/{}/role-player/{}/invite") { invitePlayer(it.uid, it.id(0), it.id(1)) }
        route("DELETE", "/v1/chat/threads/{}/users/{}") { removePlayer(it.uid, it.id(0), it.id(1)) }
        route("POST", "/v1/chat/threads/{}/roles/{}/apply") { applyForRole(it.uid, it.id(0), it.id(1)) }
        route("GET", "/v1/chat/threads/{}/roles-apply-list") { applications(it.uid, it.id(0)) }
        route("POST", "/v2/chat/threads/{}/roles/{}/player/{}/accept-apply") { answer(it.uid, it.id(0), it.id(1), it.id(2), true) }
        route("POST", "/v1/chat/threads/{}/roles/{}/player/{}/reject-apply") { answer(it.uid, it.id(0), it.id(1), it.id(2), false) }
        // Nobody is on the mic once role play has ended by its count (outside this part's lock, as Activities takes its own first).
        silent.ends[ROLE_PLAY_V2] = { threadId, activityId -> if (ranOut(threadId, activityId)) activities.rolePlayEnded(threadId) }
    }

    private fun now(): Long = System.currentTimeMillis() / 1000

    /** A character of its creator, with the fields the page sent (name, theme colour, avatar, voice ...). */
    @Synchronized
    fun createCharacter(viewer: Long, body: JsonMap): JsonMap {
        if (body.string("characterName").isNullOrBlank()) throw ApiError(400, BAD_REQUEST, "A character needs a name")
        val id = nextCharacterId++
        val character = body + mapOf("characterId" to id, "uid" to viewer, "creatorUid" to viewer, "status" to 1, "createdTime" to now())
        characters[id] = character
        return character
    }

    @Synchronized
    fun character(characterId: Long): JsonMap = characters[characterId] ?: throw ApiError(404, BAD_REQUEST, "Character not found")

    private fun host(viewer: Long, threadId: Long): Store.Thread {
        val t = store.readableThread(viewer, threadId)
        if (t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host manages the roles")
        return t
    }

    private fun threadRoles(viewer: Long, threadId: Long): List<Role> {
        store.readableThread(viewer, threadId)
        return roles.values.filter { it.threadId == threadId }
    }

    private fun role(viewer: Long, threadId: Long, roleId: Long): Role =
        threadRoles(viewer, threadId).firstOrNull { it.roleId == roleId } ?: throw ApiError(404, BAD_REQUEST, "Role not found")

    /** POST /v1/chat/threads/{id}/roles with the characterId: the host adds a role made from it. */
    @Synchronized
    fun createRole(viewer: Long, threadId: Long, body: JsonMap): JsonMap {
        host(viewer, threadId)
        val character = character(body.long("characterId") ?: throw ApiError(400, BAD_REQUEST, "No character"))
        val role = Role(
            roleId = nextRoleId++,
            threadId = threadId,
            uid = viewer,
            characterId = character.long("characterId")!!,
            name = character.string("characterName")!!,
            bubbleColor = character.string("themeColor"),
            createdTime = now(),
        )
        roles[role.roleId] = role
        pushRoles(threadId)
        return json(role, viewer)
    }

    /** GET v2/chat/threads/{id}/roles: the app's ListPayload, newest first; the token is the count given. */
    @Synchronized
    fun page(viewer: Long, threadId: Long, pageToken: String?, size: Int): JsonMap {
        val all = threadRoles(viewer, threadId).sortedByDescending { it.roleId }
        val start = pageToken?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val slice = all.drop(start).take(size.coerceAtLeast(1))
        val next = start + slice.size
        return mapOf(
            "list" to slice.map { json(it, viewer) },
            "pagination" to mapOf("nextPageToken" to if (next >= all.size) null else next.toString(), "total" to all.size),
        )
    }

    /**
     * POST /v1/chat/threads/{id}/roles/{roleId} with the app's UpdateRoleRequest, by the host or the
     * role's player: the fields it carries change; a blank name is refused.
     */
    @Synchronized
    fun updateRole(viewer: Long, threadId: Long, roleId: Long, body: JsonMap): JsonMap {
        val t = store.readableThread(viewer, threadId)
        val role = role(viewer, threadId, roleId)
        if (t.hostUid != viewer && role.playerUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Not your role")
        if (body.containsKey("name")) {
            val name = body.string("name")?.trim()
            if (name.isNullOrEmpty()) throw ApiError(400, BAD_REQUEST, "A role needs a name")
            role.name = name
        }
        body.obj("extensions")?.string("bubbleColor")?.let { role.bubbleColor = it }
        body.obj("note")?.let { role.note = it }
        val json = json(role, viewer)
        hub.push(threadId, mapOf("type" to ROLE_UPDATED, "threadId" to threadId, "uid" to viewer, "role" to json, "createdTime" to now()))
        return json
    }

    @Synchronized
    fun deleteRole(viewer: Long, threadId: Long, roleId: Long) {
        host(viewer, threadId)
        roles.remove(role(viewer, threadId, roleId).roleId)
        pushRoles(threadId)
    }

    /**
     * POST .../roles/{roleId}/player: a joined member takes a free role, or switches to one it
     * plays; the role becomes the one it speaks as. Role 0 is the audience: it speaks as itself.
     * Where the host requires approval (ActivitySettings), only the host and those it invited take
     * a new role.
     */
    @Synchronized
    fun takeRole(viewer: Long, threadId: Long, roleId: Long) {
        val t = store.readableThread(viewer, threadId)
        if (!t.joined(viewer)) throw ApiError(403, CHAT_NOT_JOINED, "Join the chat first")
        if (roleId != 0L) {
            val role = role(viewer, threadId, roleId)
            if (role.playerUid != 0L && role.playerUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "This role is taken")
            if (role.playerUid == 0L && t.hostUid != viewer && t.extensions?.int(ActivitySettings.ROLE_PLAY_MODE) == ActivitySettings.APPROVAL &&
                invited[threadId]?.contains(viewer) != true
            ) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Apply to the host for a role")
        }
        give(threadId, viewer, roleId)
    }

    /** The role (0: none) becomes the one the player speaks as; its invite and application are used up. */
    private fun give(threadId: Long, uid: Long, roleId: Long) {
        if (roleId != 0L) {
            invited[threadId]?.remove(uid)
            roles.getValue(roleId).playerUid = uid
        }
        roles.values.filter { it.threadId == threadId && it.playerUid == uid }.forEach { it.active = it.roleId == roleId }
        if (applications[threadId]?.remove(uid) != null) pushApplyCount(threadId)
        pushRoles(threadId)
    }

    /** Whether the user plays a role in the thread. */
    @Synchronized
    fun plays(threadId: Long, uid: Long): Boolean = roles.values.any { it.threadId == threadId && it.playerUid == uid }

    /** DELETE .../roles/{roleId}/player: the player quits the role, or the host removes its player. */
    @Synchronized
    fun quitRole(viewer: Long, threadId: Long, roleId: Long) {
        val t = store.readableThread(viewer, threadId)
        val role = role(viewer, threadId, roleId)
        if (role.playerUid != viewer && t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Not your role")
        role.playerUid = 0L
        role.active = false
        pushRoles(threadId)
    }

    /**
     * POST v2/chat/threads/{id}/start-role-play (activity type 4) or v1 .../end-role-play (none), by
     * the host; role play starts only when no other activity is on. The end the host's app sends
     * when its warning's count runs out (automatic) is done where the count ended it already.
     */
    @Synchronized
    fun rolePlay(viewer: Long, threadId: Long, type: Int, automatic: Boolean = false) {
        val t = host(viewer, threadId)
        if (type != NONE && t.activityType != NONE) throw ApiError(400, BAD_REQUEST, "An activity is going on")
        if (automatic && t.activityType == NONE) return
        if (type == NONE && t.activityType != ROLE_PLAY_V2) throw ApiError(400, BAD_REQUEST, "Role play is not on")
        t.activityType = type
        if (type != NONE) activityIds[threadId] = nextActivityId++
        if (type != NONE) silent.started(threadId, activityIds[threadId]) else silent.ended(threadId)
        if (type == NONE) applications.remove(threadId)
        hub.push(threadId, mapOf(
            "type" to ACTIVITY_CHANGED, "threadId" to threadId, "uid" to viewer, "createdTime" to now(),
            "threadActivityType" to type, "threadActivityId" to activityIds[threadId], "ref" to silent.ref(threadId),
        ))
        pushRoles(threadId)
    }

    /** Role play's count ran out (SilentActivities): it ends as the host's end does; false when it was not on. */
    @Synchronized
    fun ranOut(threadId: Long, activityId: Long?): Boolean {
        val t = store.findThread(threadId)?.takeIf { it.activityType == ROLE_PLAY_V2 && activityIds[threadId] == activityId } ?: return false
        rolePlay(t.hostUid, threadId, NONE)
        return true
    }

    /** POST role-player/{uid}/invite: the host asks a joined member to play (20, with the host as author). */
    @Synchronized
    fun invitePlayer(viewer: Long, threadId: Long, uid: Long) {
        val t = host(viewer, threadId)
        if (t.activityType != ROLE_PLAY_V2) throw ApiError(400, BAD_REQUEST, "Role play is not on")
        if (!t.joined(uid)) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        invited.getOrPut(threadId) { HashSet() }.add(uid)
        hub.push(threadId, mapOf(
            "type" to INVITE_TO_ROLE_PLAY, "threadId" to threadId, "uid" to viewer, "createdTime" to now(),
            "author" to store.userJson(viewer, uid),
        ), to = setOf(uid))
    }

    /** DELETE users/{uid}: the host removes a player, or a player quits; every role it plays is freed. */
    @Synchronized
    fun removePlayer(viewer: Long, threadId: Long, uid: Long) {
        val t = store.readableThread(viewer, threadId)
        if (uid != viewer && t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host removes a player")
        val played = threadRoles(viewer, threadId).filter { it.playerUid == uid }
        if (played.isEmpty()) throw ApiError(400, BAD_REQUEST, "Not a player")
        played.forEach { it.playerUid = 0L; it.active = false }
        pushRoles(threadId)
    }

    /** POST roles/{roleId}/apply: a joined member asks the host for a free role; where role play is open, it is given at once. */
    @Synchronized
    fun applyForRole(viewer: Long, threadId: Long, roleId: Long) {
        val t = store.readableThread(viewer, threadId)
        if (!t.joined(viewer)) throw ApiError(403, CHAT_NOT_JOINED, "Join the chat first")
        if (role(viewer, threadId, roleId).playerUid != 0L) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "This role is taken")
        if (t.extensions?.int(ActivitySettings.ROLE_PLAY_MODE) == ActivitySettings.OPEN) return give(threadId, viewer, roleId)
        applications.getOrPut(threadId) { LinkedHashMap() }[viewer] = roleId to now()
        pushApplyCount(threadId)
    }

    /** v2 .../player/{uid}/accept-apply: the host gives the role to its applicant (if still free); v1 reject-apply drops the application. */
    @Synchronized
    fun answer(viewer: Long, threadId: Long, roleId: Long, uid: Long, accept: Boolean) {
        val t = host(viewer, threadId)
        if (applications[threadId]?.get(uid)?.first != roleId) throw ApiError(400, BAD_REQUEST, "No such application")
        if (!accept) {
            applications.getValue(threadId).remove(uid)
            return pushApplyCount(threadId)
        }
        if (!t.joined(uid)) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        if (role(viewer, threadId, roleId).playerUid != 0L) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "This role is taken")
        give(threadId, uid, roleId)
    }

    /** GET roles-apply-list: the app's Player list of the applications to roles still there, in the order of applying. */
    @Synchronized
    fun applications(viewer: Long, threadId: Long): List<JsonMap> {
        store.readableThread(viewer, threadId)
        return applications[threadId].orEmpty().mapNotNull { (uid, application) ->
            roles[application.first]?.let { mapOf("user" to store.userJson(uid, viewer), "applyTimeSec" to application.second, "roleInfo" to json(it, viewer)) }
        }
    }

    private fun rolesMessage(threadId: Long): JsonMap {
        val list = roles.values.filter { it.threadId == threadId }.map { json(it, it.playerUid) }
        return mapOf("type" to ROLES_CHANGED, "threadId" to threadId, "roleList" to list, "createdTime" to now())
    }

    private fun pushRoles(threadId: Long) = hub.push(threadId, rolesMessage(threadId))

    private fun applyCountMessage(threadId: Long): JsonMap =
        mapOf("type" to ROLE_PLAY_APPLY_COUNT, "threadId" to threadId, "applyCount" to applications[threadId].orEmpty().size)

    private fun pushApplyCount(threadId: Long) = hub.push(threadId, applyCountMessage(threadId))

    /** The chat's roles (37) and the number of applications (39) to a socket that subscribes while role play is on (Activities, after its 90). */
    @Synchronized
    fun sendState(connection: ChatHub.Connection, threadId: Long) {
        connection.send(ChatHub.messageEvent(threadId, rolesMessage(threadId)))
        connection.send(ChatHub.messageEvent(threadId, applyCountMessage(threadId)))
    }

    /** The app's Role: its character's picture and description, its player, and what was customised. */
    private fun json(role: Role, viewer: Long): JsonMap {
        val character = characters[role.characterId]
        return mapOf(
            "uid" to role.uid,
            "status" to 1,
            "roleId" to role.roleId,
            "threadId" to role.threadId,
            "name" to role.name,
            "description" to (character?.string("description") ?: ""),
            "icon" to character?.obj("avatar"),
            "playerUid" to role.playerUid,
            "player" to if (role.playerUid != 0L) store.userJson(role.playerUid, viewer) else null,
            "author" to store.userJson(role.uid, viewer),
            "inUse" to (role.playerUid != 0L),
            "isActive" to role.active,
            "createdTime" to role.createdTime,
            "extensions" to mapOf("bubbleColor" to role.bubbleColor, "contentStatus" to 1),
            "note" to role.note,
            "useDefaultName" to (role.name == character?.string("characterName")),
            "character" to character,
        )
    }

    companion object {
        // RtmMessageType codes of the control messages, and RtmActivityType.ROLE_PLAY_V2.
        const val ROLES_CHANGED = 37
        const val ROLE_UPDATED = 38
        const val INVITE_TO_ROLE_PLAY = 20
        const val ROLE_PLAY_APPLY_COUNT = 39
        const val ACTIVITY_CHANGED = 90
        const val NONE = 0
        const val ROLE_PLAY_V2 = 4
    }
}
