// Part of the local stand-in for the app's server (stubs/backend): a public chat's party, with the
// paths of the app's API. The chat's host takes its party online or offline (POST
// party-online-status with the app's UpdatePartyStatusBody: 1 online, 2 offline; a new public chat
// is online, Store.PARTY_ONLINE), which the chat's extensions carry as partyStatus; the switch
// (GET /v1/chat/random-party) gives another public chat whose party is online, as the app's
// RandomParty, with the page token of the one after it.
package com.zenlevo.mercury.backend

class Party(private val store: Store) {

    fun register(route: (String, String, (Routes.Call) -> Any?) -> Unit) {
        route("POST", "/v1/chat/threads/{}/party-online-status") { setStatus(it.uid, it.id(0), it.body().int("partyOnlineStatus")) }
        route("GET", "/v1/chat/random-party") { c -> randomParty(c.uid, c.query("threadId")?.toLongOrNull(), c.query("pageToken")) }
    }

    /** The host of a public chat takes its party online (1) or offline (2). */
    fun setStatus(viewer: Long, threadId: Long, status: Int?) {
        val t = store.readableThread(viewer, threadId)
        if (t.type != Store.CHAT_PUBLIC) throw ApiError(400, BAD_REQUEST, "Only a public chat has a party")
        if (t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Only the host takes the party online or offline")
        if (status != Store.PARTY_ONLINE && status != Store.PARTY_OFFLINE) throw ApiError(400, BAD_REQUEST, "Unknown party status $status")
        t.partyStatus = status
    }

    /**
     * The public chats whose party is online, the hottest first, less the one the viewer is in;
     * pageToken is the place of the one to give, and the next token the place after it, from the
     * first again after the last. No thread when there is none.
     */
    fun randomParty(viewer: Long, threadId: Long?, pageToken: String?): JsonMap {
        @Suppress("UNCHECKED_CAST")
        val online = (store.hotChats(viewer, null, Int.MAX_VALUE)["list"] as List<JsonMap>)
            .filter { it.long("threadId") != threadId && it.obj("extensions")?.int("partyStatus") == Store.PARTY_ONLINE }
        if (online.isEmpty()) return mapOf("thread" to null, "pagination" to null)
        val at = (pageToken?.toIntOrNull() ?: 0).mod(online.size)
        return mapOf("thread" to online[at], "pagination" to mapOf("nextPageToken" to ((at + 1) % online.size).toString(), "total" to online.size))
    }
}
