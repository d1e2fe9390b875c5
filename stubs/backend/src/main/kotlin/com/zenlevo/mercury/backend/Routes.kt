// Part of the local stand-in for the app's server (stubs/backend): the HTTP routes, with the paths
// of the app's Retrofit interfaces API and TokenAPI. Every route but sign-in needs the session id
// the app sends in its sId header; without a known one the answer is 401, on which the app's
// TokenAuthenticator signs in again with its secret. The app's other endpoints answer 501 with a
// plain message (no apiCode), which the app reads as a ServerException.
package com.zenlevo.mercury.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class Routes(private val store: Store, private val hub: ChatHub) : Dispatcher() {

    class Call(val uid: Long, val request: RecordedRequest, private val params: List<String>) {
        fun id(index: Int): Long = params[index].toLongOrNull() ?: throw ApiError(400, BAD_REQUEST, "Bad id ${params[index]}")
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun int(name: String, default: Int): Int = query(name)?.toIntOrNull() ?: default
        fun body(): JsonMap = Json.readObject(request.body.clone().readUtf8())
    }

    private class Route(val method: String, val path: Regex, val handler: (Call) -> Any?)

    private val routes = ArrayList<Route>()
    private val uploads = Uploads(store)

    /** {} in a pattern stands for one path segment, handed to the handler as Call.id(n). */
    private fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes.add(Route(method, Regex(pattern.split("{}").joinToString("([^/]+)") { Regex.escape(it) }), handler))
    }

    init {
        route("POST", "/v1/auth/logout") { store.logout(it.request.getHeader("sId")!!) }
        route("POST", "/v1/auth/update-push-token") { store.updatePushToken(it.uid, it.body()) }

        route("GET", "/v1/users/profile/{}") { store.userJson(it.id(0), it.uid) }
        route("GET", "/v1/users/extra-info") { store.extraInfo(it.uid, null) }
        route("POST", "/v1/users/extra-info") { store.extraInfo(it.uid, it.body()) }
        route("GET", "/v1/users/block-uids") { store.blocking(it.uid) }
        route("POST", "/v1/users/block/{}") { store.block(it.uid, it.id(0), true) }
        route("DELETE", "/v1/users/block/{}") { store.block(it.uid, it.id(0), false) }
        route("POST", "/v1/users/membership/{}") { store.follow(it.uid, it.id(0), true) }
        route("DELETE", "/v1/users/membership/{}") { store.follow(it.uid, it.id(0), false) }
        route("GET", "/v1/users/members") { store.membership(it.uid) }
        route("POST", "/v1/media/upload") { uploads.upload(it.request) }
        route("GET", "/v1/blacklist/verify-link") { store.verifyLink(it.query("link").orEmpty()) }

        route("GET", "/v1/chat/joined-threads") {
            store.joinedChats(it.uid, it.int("start", 0), it.int("size", 20), it.query("type"), it.query("word"))
        }
        route("GET", "/v1/chat/hot-threads") { store.hotChats(it.uid, it.query("pageToken"), it.int("size", 20)) }
        route("POST", "/v1/chat/threads") { store.createChat(it.uid, it.body()) }
        route("GET", "/v1/chat/one-on-one-chat/{}") { store.directChat(it.uid, it.id(0)) }
        route("GET", "/v1/chat/threads/{}") { store.getChat(it.uid, it.id(0)) }
        route("POST", "/v1/chat/threads/{}/members") { c ->
            val (membership, notice) = store.join(c.uid, c.id(0))
            notice?.let { hub.push(c.id(0), it) }
            membership
        }
        route("DELETE", "/v1/chat/threads/{}/members") { c -> store.leave(c.uid, c.id(0))?.let { hub.push(c.id(0), it) }; Unit }
        route("GET", "/v1/chat/threads/{}/members") { store.members(it.uid, it.id(0), it.query("pageToken"), it.int("size", 20)) }
        route("POST", "/v1/chat/threads/{}/members-invite") { store.invite(it.uid, it.id(0), it.body().longList("invitedUids")) }
        route("GET", "/v1/chat/threads/{}/online-members") { store.onlineMembers(it.uid, it.id(0), hub.onlineUids()) }
        route("GET", "/v1/qivotes") { store.qiVoteStatus(it.uid, it.query("objectId")?.toLongOrNull() ?: 0L) }
        route("POST", "/v1/qivotes") { store.qiVote(it.uid, it.body()) }
        route("GET", "/v1/chat/threads/{}/messages") { store.messages(it.uid, it.id(0), it.query("pageToken"), it.int("size", 20)) }
        route("DELETE", "/v1/chat/threads/{}/messages/{}") { store.deleteMessage(it.uid, it.id(0), it.id(1)) }
        route("POST", "/v1/chat/threads/{}/mark-as-read") { store.markRead(it.uid, it.id(0)) }
        route("GET", "/v1/chat/threads/{}/volc-info") { store.volcTicket(it.uid, it.id(0)) }
        val silent = SilentActivities(store, hub).also { it.register() }
        val roles = Roles(store, hub, silent)
        val activities = Activities(store, hub, silent, roles).also { it.register(::route) }
        ChatPanels(store, hub).also { it.routes(::route); store.account.sticker = it::sticker }
        roles.register(::route, activities)
        Party(store).register(::route)
        store.chatMembers.register(::route, hub)
        ActivitySettings(store, hub).register(::route)
        Playlists(store, hub).register(::route, activities)
        store.account.routes(::route)
        store.account.notify = hub::notify
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        return try {
            val path = request.requestUrl?.encodedPath ?: "/"
            val method = request.method ?: "GET"
            if (method == "POST" && path == "/v1/auth/login") return json(store.login(Json.readObject(request.body.clone().readUtf8())))
            val uid = store.userOf(request.getHeader("sId"))
            // Image loaders fetch media without the app's headers.
            if (method == "GET" && path.startsWith("/media/")) return uploads.serve(path.removePrefix("/media/").toLongOrNull() ?: 0L)
            // The app logs events before sign-in too.
            if (method == "POST" && path == "/v1/eventlog") return json(store.logEvents(uid, Json.readObject(request.body.clone().readUtf8())))
            if (path == WS_PATH && request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
                if (uid == null) throw ApiError(401, null, "Sign in first")
                return MockResponse().withWebSocketUpgrade(hub.connect(uid))
            }
            for (route in routes) {
                if (route.method != method) continue
                val match = route.path.matchEntire(path) ?: continue
                if (uid == null) throw ApiError(401, null, "Sign in first")
                return json(route.handler(Call(uid, request, match.groupValues.drop(1))))
            }
            throw ApiError(501, null, "$method $path is not served by the local backend")
        } catch (e: ApiError) {
            MockResponse().setResponseCode(e.httpStatus).setHeader("Content-Type", JSON).setBody(e.body())
        } catch (e: Exception) {
            val error = ApiError(400, BAD_REQUEST, e.message ?: e.toString())
            MockResponse().setResponseCode(400).setHeader("Content-Type", JSON).setBody(error.body())
        }
    }

    /** A route that returns Unit answers 200 with no body, as the app's Unit calls expect. */
    private fun json(value: Any?): MockResponse {
        val response = MockResponse().setResponseCode(200)
        return if (value == null || value == Unit) response else response.setHeader("Content-Type", JSON).setBody(Json.write(value))
    }

    companion object {
        const val WS_PATH = "/v1/chat/ws"
        const val JSON = "application/json; charset=utf-8"
    }
}
