// Part of the local stand-in for the app's server (stubs/backend): the playlist of a chat's
// screening room, with the paths of the app's API (list, add, delete, reorder) and the fields of
// its PlayItem. The chat's host manages it; its members read it. Items keep the order they were
// added in until the host reorders them. While the screening room is on, the control messages
// that play an item (217 with the item's id), the next (219) or the previous one (220) go to the
// room's members as 217 with the item and the uid of its uploader, who plays it into the room.
package com.zenlevo.mercury.backend

class Playlists(private val store: Store, private val hub: ChatHub) {

    private var nextItemId = 60_001L
    private val lists = HashMap<Long, MutableList<JsonMap>>()

    fun register(route: (String, String, (Routes.Call) -> Any?) -> Unit, activities: Activities) {
        activities.otherControls[PLAY_ITEM] = ::play
        activities.otherControls[NEXT_ITEM] = ::play
        activities.otherControls[PREVIOUS_ITEM] = ::play
        route("GET", "/v1/chat/threads/{}/playlist") { list(it.uid, it.id(0), it.query("pageToken"), it.int("size", 20)) }
        route("POST", "/v1/chat/threads/{}/playlist") { add(it.uid, it.id(0), it.body()) }
        route("DELETE", "/v1/chat/threads/{}/playlist/{}") { delete(it.uid, it.id(0), it.id(1)) }
        route("POST", "/v1/chat/threads/{}/playlist/reorder") { reorder(it.uid, it.id(0), it.body().longList("playItemIdList")) }
    }

    private fun items(viewer: Long, threadId: Long, manage: Boolean): MutableList<JsonMap> {
        val t = store.readableThread(viewer, threadId)
        if (manage && t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host manages the playlist")
        return lists.getOrPut(threadId) { ArrayList() }
    }

    /** GET: the app's ListPayload of PlayItem in playing order; the next page token is the count given. */
    @Synchronized
    fun list(viewer: Long, threadId: Long, pageToken: String?, size: Int): JsonMap {
        val all = items(viewer, threadId, false)
        val start = pageToken?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val slice = all.drop(start).take(size.coerceAtLeast(1))
        val next = start + slice.size
        return mapOf(
            "list" to slice,
            "pagination" to mapOf("nextPageToken" to if (next >= all.size) null else next.toString(), "total" to all.size),
        )
    }

    /** POST with the app's PlayItem: kept at the end with its own itemId, the host as author. */
    @Synchronized
    fun add(viewer: Long, threadId: Long, body: JsonMap): JsonMap {
        val items = items(viewer, threadId, true)
        if (body.string("playSourceId").isNullOrBlank()) throw ApiError(400, BAD_REQUEST, "No source to play")
        val item = body + mapOf(
            "itemId" to nextItemId++,
            "threadId" to threadId,
            "uid" to viewer,
            "author" to store.userJson(viewer, viewer),
            "isAuthorAvailable" to true,
            "status" to 1,
        )
        items.add(item)
        return item
    }

    /** DELETE .../playlist/{itemId}: answers the item removed. */
    @Synchronized
    fun delete(viewer: Long, threadId: Long, itemId: Long): JsonMap {
        val items = items(viewer, threadId, true)
        val item = items.firstOrNull { it.long("itemId") == itemId } ?: throw ApiError(404, BAD_REQUEST, "Item not found")
        items.remove(item)
        return item
    }

    /** POST .../playlist/reorder with the app's PlayListReorder: the same items in the given order. */
    @Synchronized
    fun reorder(viewer: Long, threadId: Long, ids: List<Long>): JsonMap {
        val items = items(viewer, threadId, true)
        val byId = items.associateBy { it.long("itemId") }
        if (ids.toSet() != byId.keys || ids.size != items.size) throw ApiError(400, BAD_REQUEST, "The order must name each item once")
        items.clear()
        ids.forEach { items.add(byId.getValue(it)) }
        return items.firstOrNull() ?: emptyMap()
    }

    /** A control message of the screening room: the item to play goes to the room as 217. */
    @Synchronized
    fun play(viewer: Long, t: Store.Thread, message: JsonMap) {
        if (t.activityType != SCREENING_ROOM) throw ApiError(400, BAD_REQUEST, "The screening room is not on")
        val items = lists[t.threadId].orEmpty()
        val itemId = message.obj("ref")?.long("itemId")
        var index = items.indexOfFirst { it.long("itemId") == itemId }
        if (index < 0) throw ApiError(404, BAD_REQUEST, "Item not found")
        when (message.int("type")) {
            NEXT_ITEM -> index = (index + 1) % items.size
            PREVIOUS_ITEM -> index = (index - 1 + items.size) % items.size
        }
        val item = items[index]
        if (t.hostUid != viewer && item.long("uid") != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host plays the list")
        hub.push(t.threadId, mapOf(
            "type" to PLAY_ITEM, "threadId" to t.threadId, "uid" to viewer, "createdTime" to System.currentTimeMillis() / 1000,
            "ref" to mapOf("itemId" to item.long("itemId"), "playItem" to item, "auxUid" to item.long("uid")),
        ))
    }

    companion object {
        // RtmActivityType.SCREENING_ROOM, and the RtmMessageType codes of the player's controls.
        const val SCREENING_ROOM = 5
        const val PLAY_ITEM = 217
        const val NEXT_ITEM = 219
        const val PREVIOUS_ITEM = 220
    }
}
