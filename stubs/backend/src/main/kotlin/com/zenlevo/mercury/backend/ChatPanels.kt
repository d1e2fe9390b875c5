// Part of the local stand-in for the app's server (stubs/backend): what the chat room's panels and
// message menu call. The sticker catalogue (/v1/stickers-version, /v1/stickers: the packages
// "static", "animation" and "customized" that the app's StickerViewModel reads) and the dice
// (/v1/dices), each picture a plain shape drawn here and served from /media/{id}; polls and their
// votes (/v1/polls, /v1/votes), reactions on any object and who made them (/v1/reactions,
// /v1/reaction-users, /v1/chat/threads/{id}/messages/{id}/reaction-users), flags and appeals
// (kept as sent), the search of the user's chats, the mention candidates of a chat (its joined
// members) and forwarded messages, which post to the thread as the socket does. Reactions on chat
// messages come as socket frames (ADD_REACTION, REMOVE_REACTION); a message is given with its poll
// and its reactions.
package com.zenlevo.mercury.backend

import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class ChatPanels(private val store: Store, private val hub: ChatHub) {

    private class Art(val name: String, val mediaId: Long)

    private class PollItem(val pollItemId: Long, val content: String?, val icon: JsonMap?, val createdTime: Long) {
        /** The voters, in the order they voted, with the time of their vote. */
        val votes = LinkedHashMap<Long, Long>()
    }

    private class Poll(
        val pollId: Long, val uid: Long, var title: String?, var duration: Int?, val createdTime: Long,
        val parentId: Long?, val parentType: Int?, val extensions: JsonMap?,
    ) {
        var items: List<PollItem> = emptyList()
    }

    /** The sticker packages by name: each a list of named groups of stickers. */
    private val packages = LinkedHashMap<String, List<Pair<String, List<Art>>>>()
    private val dice = ArrayList<Pair<Art, List<Art>>>()
    private var nextStickerId = 1L
    private val stickerIds = HashMap<Art, Long>()
    private val polls = LinkedHashMap<Long, Poll>()
    private var nextPollId = 40_001L
    private var nextPollItemId = 50_001L
    /** (objectType, objectId, stickerId) to its reactors and the time (ms) each reacted. */
    private val reactions = LinkedHashMap<Triple<Int, Long, Long>, LinkedHashMap<Long, Long>>()
    /** A sticker as the app sent it with a reaction, to give back in the message's reactionList. */
    private val reactionStickers = HashMap<Long, JsonMap>()
    private val flags = ArrayList<Pair<Long, JsonMap>>()
    private val appeals = ArrayList<Pair<Long, JsonMap>>()

    init {
        val palette = listOf(0xE53935, 0xFB8C00, 0xFDD835, 0x43A047, 0x1E88E5, 0x8E24AA)
        fun drawn(name: String, index: Int, shape: Int) = Art(name, store.putMedia("image/png", png(palette[index % palette.size], shape)))
        // The app reads the static package's first four groups as its four categories.
        packages["static"] = listOf("People", "Animals", "Life", "Objects").mapIndexed { g, group ->
            group to (0 until 4).map { drawn("${group.lowercase()}-${it + 1}", g + it, g % 3) }
        }
        packages["animation"] = listOf("Moving" to (0 until 4).map { drawn("moving-${it + 1}", it + 2, 2) })
        packages["customized"] = listOf("Mine" to (0 until 3).map { drawn("mine-${it + 1}", it + 4, 0) })
        for (art in packages.values.flatten().flatMap { it.second }) stickerIds[art] = nextStickerId++
        dice.add(drawn("dice", 0, 1) to (1..6).map { drawn("side-$it", it - 1, 1) })
    }

    fun routes(route: (String, String, (Routes.Call) -> Any?) -> Unit) {
        store.view = ::viewed
        hub.onSignal = ::signal
        route("GET", "/v1/stickers-version") { stickerVersions() }
        route("GET", "/v1/stickers") { c -> stickers(host(c), c.query("type").orEmpty()) }
        route("GET", "/v1/dices") { c -> dices(host(c)) }
        route("POST", "/v1/polls") { c -> sendPoll(c.uid, c.body()) }
        route("POST", "/v1/polls/{}") { c -> updatePoll(c.uid, c.id(0), c.body()) }
        route("POST", "/v1/votes") { c -> vote(c.uid, c.body()) }
        route("GET", "/v1/votes") { c -> voters(c.uid, c.query("objectId")?.toLongOrNull() ?: 0L, c.query("pageToken"), c.int("size", 20)) }
        route("DELETE", "/v1/votes") { c -> unvote(c.uid, c.query("objectId")?.toLongOrNull() ?: 0L) }
        route("POST", "/v1/reactions") { c -> react(c.uid, c.body().int("objectType") ?: 0, c.body().long("objectId") ?: 0L, c.body().long("stickerId") ?: 0L, true) }
        route("DELETE", "/v1/reactions") { c -> react(c.uid, c.int("objectType", 0), c.query("objectId")?.toLongOrNull() ?: 0L, c.query("stickerId")?.toLongOrNull() ?: 0L, false) }
        route("GET", "/v1/reaction-users") { c ->
            reactors(c.uid, c.int("objectType", 0), c.query("objectId")?.toLongOrNull() ?: 0L, c.query("stickerId")?.toLongOrNull() ?: 0L, c.query("pageToken"), c.int("size", 20))
        }
        route("GET", "/v1/chat/threads/{}/messages/{}/reaction-users") { c ->
            messageReactors(c.uid, c.id(0), c.id(1), c.query("stickerId")?.toLongOrNull() ?: 0L)
        }
        route("POST", "/v1/flags") { c -> synchronized(this) { flags.add(c.uid to c.body()) }; Unit }
        route("POST", "/v1/appeals") { c -> synchronized(this) { appeals.add(c.uid to c.body()) }; Unit }
        route("GET", "/v1/chat/search-joined-threads") { c ->
            store.joinedChats(c.uid, c.query("pageToken")?.toIntOrNull() ?: 0, c.int("size", 20), null, c.query("word").orEmpty())
        }
        route("GET", "/v1/search/users/mention-candidates") { c ->
            mentionCandidates(c.uid, c.query("threadId")?.toLongOrNull(), c.query("word"), c.query("pageToken"), c.int("size", 20))
        }
        route("POST", "/v1/chat/threads/{}/forward-messages") { c -> forward(c.uid, c.id(0), c.body()) }
    }

    /** The address the app reached this server at, for the pictures' urls. */
    private fun host(c: Routes.Call) = "http://${c.request.getHeader("Host")}"

    private fun now(): Long = System.currentTimeMillis() / 1000

    // ---- stickers and dice

    private fun stickerVersions(): JsonMap = mapOf("list" to packages.keys.map { mapOf("name" to it, "version" to "1") })

    private fun media(host: String, art: Art): JsonMap {
        val url = "$host/media/${art.mediaId}"
        return mapOf(
            "mediaId" to art.mediaId, "baseUrl" to url,
            "resourceList" to listOf(mapOf("width" to ART_SIZE, "height" to ART_SIZE, "thumbnail" to false, "url" to url)),
        )
    }

    private fun sticker(host: String, art: Art): JsonMap =
        mapOf("stickerId" to stickerIds.getValue(art), "name" to art.name, "media" to media(host, art))

    /** A sticker of the catalogue by its id, as the app's Sticker; null for one it does not hold. */
    fun sticker(host: String, stickerId: Long): JsonMap? = stickerIds.entries.firstOrNull { it.value == stickerId }?.let { sticker(host, it.key) }

    /** A package's stickers as the app's StickerPackage; no archive of them is offered. */
    private fun stickers(host: String, name: String): JsonMap {
        val groups = packages[name] ?: throw ApiError(404, BAD_REQUEST, "No sticker package $name")
        return mapOf(
            "pkgList" to emptyList<Any>(),
            "stickerList" to groups.flatMap { it.second }.map { sticker(host, it) },
            "groupList" to groups.map { (title, list) -> mapOf("name" to title, "stickerList" to list.map { sticker(host, it) }) },
        )
    }

    private fun dices(host: String): JsonMap = mapOf(
        "diceList" to dice.mapIndexed { i, (icon, sides) ->
            mapOf("diceId" to i + 1L, "name" to icon.name, "icon" to media(host, icon), "animation" to media(host, icon), "sides" to sides.map { media(host, it) })
        }
    )

    // ---- polls and votes

    private fun pollJson(p: Poll, viewer: Long): JsonMap = mapOf(
        "pollId" to p.pollId, "uid" to p.uid, "parentId" to p.parentId, "parentType" to p.parentType,
        "duration" to p.duration, "createdTime" to p.createdTime,
        "expireTime" to p.duration?.takeIf { it > 0 }?.let { p.createdTime + it },
        "title" to p.title, "extensions" to p.extensions,
        "pollItemList" to p.items.map { item ->
            mapOf(
                "pollId" to p.pollId, "pollItemId" to item.pollItemId, "createdTime" to item.createdTime,
                "icon" to item.icon, "content" to item.content, "votesCount" to item.votes.size,
                "votedValue" to if (viewer in item.votes) 1 else 0, "votedUids" to item.votes.keys.toList(),
            )
        },
    )

    /** The options as sent; an option needs words or a picture, and a poll two options. */
    private fun items(body: JsonMap, old: List<PollItem>): List<PollItem> {
        @Suppress("UNCHECKED_CAST")
        val sent = (body["pollItemList"] as? List<JsonMap>).orEmpty()
        if (sent.size < 2) throw ApiError(400, BAD_REQUEST, "A poll has at least two options")
        return sent.map { item ->
            val content = item.string("content")?.trim()
            if (content.isNullOrEmpty() && item.obj("icon") == null) throw ApiError(400, BAD_REQUEST, "An option is empty")
            val kept = old.firstOrNull { it.pollItemId == item.long("pollItemId") }
            PollItem(kept?.pollItemId ?: nextPollItemId++, content, item.obj("icon"), kept?.createdTime ?: now()).also { n ->
                kept?.let { n.votes.putAll(it.votes) }
            }
        }
    }

    @Synchronized
    private fun sendPoll(viewer: Long, body: JsonMap): JsonMap {
        val threadId = body.obj("extensions")?.long("threadId")
        if (threadId != null && threadId != 0L && viewer !in store.joinedMembers(threadId)) throw ApiError(403, CHAT_NOT_JOINED, "Join the chat to post a poll")
        val p = Poll(
            nextPollId++, viewer, body.string("title")?.trim(), body.int("duration"), now(),
            body.long("parentId"), body.int("parentType"), body.obj("extensions"),
        )
        p.items = items(body, emptyList())
        polls[p.pollId] = p
        return pollJson(p, viewer)
    }

    @Synchronized
    private fun updatePoll(viewer: Long, pollId: Long, body: JsonMap): JsonMap {
        val p = polls[pollId] ?: throw ApiError(404, BAD_REQUEST, "Poll not found")
        if (p.uid != viewer) throw ApiError(403, BAD_REQUEST, "Not your poll")
        p.title = body.string("title")?.trim() ?: p.title
        p.duration = body.int("duration") ?: p.duration
        p.items = items(body, p.items)
        return pollJson(p, viewer)
    }

    private fun pollOf(pollItemId: Long): Pair<Poll, PollItem> {
        for (p in polls.values) p.items.firstOrNull { it.pollItemId == pollItemId }?.let { return p to it }
        throw ApiError(404, BAD_REQUEST, "Poll option not found")
    }

    /** POST /v1/votes with an option's id: the viewer's one vote in its poll, moved there. */
    @Synchronized
    private fun vote(viewer: Long, body: JsonMap): JsonMap {
        val (p, item) = pollOf(body.long("objectId") ?: 0L)
        if (p.duration?.let { it > 0 && now() >= p.createdTime + it } == true) throw ApiError(400, BAD_REQUEST, "The poll has ended")
        p.items.forEach { it.votes.remove(viewer) }
        item.votes[viewer] = now()
        return mapOf("objectId" to item.pollItemId, "objectType" to (body.int("objectType") ?: OBJECT_POLL_ITEM))
    }

    @Synchronized
    private fun unvote(viewer: Long, pollItemId: Long) {
        pollOf(pollItemId).second.votes.remove(viewer)
    }

    /** GET /v1/votes: who voted for an option, the latest first, as the app's Voter. */
    @Synchronized
    private fun voters(viewer: Long, pollItemId: Long, pageToken: String?, size: Int): JsonMap {
        val item = pollOf(pollItemId).second
        return page(item.votes.entries.reversed(), pageToken, size) { (uid, time) ->
            mapOf("author" to store.userJson(uid, viewer), "createdTime" to time, "objectId" to pollItemId, "objectType" to OBJECT_POLL_ITEM)
        }
    }

    // ---- reactions

    /** Adds or takes back the viewer's reaction with a sticker on an object. */
    @Synchronized
    fun react(viewer: Long, objectType: Int, objectId: Long, stickerId: Long, on: Boolean) {
        val key = Triple(objectType, objectId, stickerId)
        if (on) {
            if (stickerIds.values.none { it == stickerId }) throw ApiError(404, BAD_REQUEST, "No sticker $stickerId")
            reactions.getOrPut(key) { LinkedHashMap() }.putIfAbsent(viewer, System.currentTimeMillis())
        } else {
            reactions[key]?.remove(viewer)
            if (reactions[key]?.isEmpty() == true) reactions.remove(key)
        }
    }

    /** A reaction frame (ADD_REACTION, REMOVE_REACTION) over the socket: the sender's reaction on the message parentId. */
    private fun signal(viewer: Long, m: JsonMap) {
        val on = when (m.int("type")) { ADD_REACTION -> true; REMOVE_REACTION -> false; else -> return }
        val stickerId = m.obj("extensions")?.long("stickerId") ?: m.obj("sticker")?.long("stickerId") ?: 0L
        m.obj("sticker")?.let { synchronized(this) { reactionStickers[stickerId] = it } }
        react(viewer, OBJECT_MESSAGE, m.long("parentId") ?: 0L, stickerId, on)
    }

    /**
     * A message as the viewer gets it: a poll message with its poll, a reacted one with its
     * reactionList (the app's MessageReaction). Called under the store's lock, so this one is not taken.
     */
    private fun viewed(viewer: Long, m: JsonMap): JsonMap {
        val poll = m.obj("extensions")?.long("pollId")?.let { polls[it] }
        val reacted = reactions.entries.filter { it.key.first == OBJECT_MESSAGE && it.key.second == m.long("messageId") }.map { (key, users) ->
            mapOf(
                "stickerId" to key.third, "sticker" to reactionStickers[key.third],
                "reactionUserList" to users.map { (uid, time) -> mapOf("uid" to uid, "user" to store.userJson(uid, viewer), "createdTimeMs" to time) },
            )
        }
        return m + listOfNotNull(poll?.let { "poll" to pollJson(it, viewer) }, reacted.takeIf { it.isNotEmpty() }?.let { "reactionList" to it })
    }

    @Synchronized
    private fun reactors(viewer: Long, objectType: Int, objectId: Long, stickerId: Long, pageToken: String?, size: Int): JsonMap =
        page(reactions[Triple(objectType, objectId, stickerId)]?.keys?.reversed().orEmpty(), pageToken, size) { store.userJson(it, viewer) }

    /** Who reacted to a chat message with a sticker, the latest first, as the app's ReactionUser. */
    @Synchronized
    private fun messageReactors(viewer: Long, threadId: Long, messageId: Long, stickerId: Long): List<JsonMap> {
        if (!store.canSee(viewer, threadId)) throw ApiError(404, CHAT_NOT_FOUND, "Chat not found")
        return reactions[Triple(OBJECT_MESSAGE, messageId, stickerId)]?.entries?.reversed().orEmpty().map { (uid, time) ->
            mapOf("uid" to uid, "user" to store.userJson(uid, viewer), "createdTimeMs" to time)
        }
    }

    // ---- search, mentions, forwarding

    /** The chat's joined members (but the viewer) whose name holds the word, as MentionCandidates. */
    private fun mentionCandidates(viewer: Long, threadId: Long?, word: String?, pageToken: String?, size: Int): JsonMap {
        if (threadId == null || !store.canSee(viewer, threadId)) throw ApiError(404, CHAT_NOT_FOUND, "Chat not found")
        val users = store.joinedMembers(threadId).filter { it != viewer }.map { store.userJson(it, viewer) }
            .filter { word.isNullOrEmpty() || (it["nickname"] as? String).orEmpty().contains(word, true) }
        return page(users, pageToken, size) { mapOf("User" to it) } + ("hasMatches" to users.isNotEmpty())
    }

    /** Posts the forwarded message (and the words attached to it) to the thread, as sent over the socket. */
    private fun forward(viewer: Long, threadId: Long, body: JsonMap): JsonMap {
        val original = body.obj("originalMessage") ?: throw ApiError(400, BAD_REQUEST, "Nothing to forward")
        val posted = listOfNotNull(original, body.obj("attachedMessage")).map { m ->
            store.postMessage(viewer, threadId, m - listOf("messageId", "seqId", "createdTime")).also { hub.push(threadId, it) }
        }
        return mapOf("originalMessage" to posted[0], "attachedMessage" to posted.getOrNull(1))
    }

    private fun <T> page(all: List<T>, pageToken: String?, size: Int, map: (T) -> Any?): JsonMap {
        val start = pageToken?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val slice = all.drop(start).take(size.coerceAtLeast(1))
        val next = start + slice.size
        return mapOf("list" to slice.map(map), "pagination" to mapOf("nextPageToken" to if (next >= all.size) null else next.toString(), "total" to all.size))
    }

    /** A plain picture: one solid shape (0 a circle, 1 a rounded square, 2 a diamond) on a clear ground. */
    private fun png(rgb: Int, shape: Int): ByteArray {
        val image = BufferedImage(ART_SIZE, ART_SIZE, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = Color(rgb)
        val m = ART_SIZE / 8
        when (shape) {
            0 -> g.fillOval(m, m, ART_SIZE - 2 * m, ART_SIZE - 2 * m)
            1 -> g.fillRoundRect(m, m, ART_SIZE - 2 * m, ART_SIZE - 2 * m, ART_SIZE / 4, ART_SIZE / 4)
            else -> g.fillPolygon(intArrayOf(ART_SIZE / 2, ART_SIZE - m, ART_SIZE / 2, m), intArrayOf(m, ART_SIZE / 2, ART_SIZE - m, ART_SIZE / 2), 4)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val ART_SIZE = 64
        // ObjectSpec types: a chat message, a poll's option.
        const val OBJECT_MESSAGE = 7
        const val OBJECT_POLL_ITEM = 29
        // RtmMessageType codes of the reaction frames.
        const val ADD_REACTION = 201
        const val REMOVE_REACTION = 202
    }
}
