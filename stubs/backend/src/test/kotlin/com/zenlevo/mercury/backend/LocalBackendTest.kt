// Tests of the local stand-in for the app's server (stubs/backend), through plain OkHttp with the
// paths, headers and JSON of the app's API, TokenAPI and RtmClient (the app's own client is not in
// the build yet).
package com.zenlevo.mercury.backend

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class LocalBackendTest {
    private lateinit var backend: LocalBackend
    private val client = OkHttpClient()

    @Before fun setUp() { backend = LocalBackend().start(0) }
    @After fun tearDown() { backend.shutdown() }

    private fun call(method: String, path: String, sId: String? = null, body: Any? = null): Pair<Int, JsonMap> {
        val builder = Request.Builder().url(backend.apiUrl + path)
        if (sId != null) builder.header("sId", sId)
        // Retrofit sends an empty body with a POST that has no @Body.
        val json = body?.let { Json.write(it) } ?: if (method == "POST") "" else null
        builder.method(method, json?.toRequestBody("application/json".toMediaType()))
        client.newCall(builder.build()).execute().use { return it.code to Json.readObject(it.body!!.string()) }
    }

    private fun signUp(email: String) =
        call("POST", "/v1/auth/login", body = mapOf("authType" to 1, "purpose" to 1, "email" to email, "password" to "pw-$email")).second

    @Test
    fun signInAndTheSecretRefreshFollowTheSession() {
        val auth = signUp("ann@example.com")
        val uid = auth.obj("account")!!.long("uid")!!
        assertEquals(uid, call("GET", "/v1/users/profile/$uid", auth.string("sId")).second.long("uid"))
        assertEquals(401, call("GET", "/v1/users/profile/$uid").first)
        assertEquals(2006, call("POST", "/v1/auth/login", body = mapOf("authType" to 1, "email" to "ann@example.com", "password" to "x")).second.int("apiCode"))

        // TokenAuthenticator's refresh: authType 5 with the secret gives a new working session id.
        val refreshed = call("POST", "/v1/auth/login", body = mapOf("authType" to 5, "secret" to auth.string("secret"))).second
        assertNotEquals(auth.string("sId"), refreshed.string("sId"))
        assertEquals(200, call("GET", "/v1/users/extra-info", refreshed.string("sId")).first)

        call("POST", "/v1/auth/logout", refreshed.string("sId"))
        assertEquals(401, call("GET", "/v1/users/extra-info", auth.string("sId")).first)
        assertEquals(2023, call("POST", "/v1/auth/login", body = mapOf("authType" to 5, "secret" to auth.string("secret"))).second.int("apiCode"))
    }

    private fun socket(sId: String, frames: LinkedBlockingQueue<JsonMap>): WebSocket {
        val opened = LinkedBlockingQueue<Boolean>()
        val ws = client.newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", sId).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { opened.add(true) }
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(Json.readObject(text)) }
        })
        assertEquals(true, opened.poll(5, TimeUnit.SECONDS))
        // MockWebServer answers the upgrade before it opens its side: wait until the server holds the socket.
        val end = System.currentTimeMillis() + 5000
        while (backend.store.userOf(sId) !in backend.hub.onlineUids()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(5) }
        return ws
    }

    @Test
    fun aMessageSentOverTheSocketReachesTheOtherMember() {
        val ann = signUp("ann@example.com")
        val bob = signUp("bob@example.com")
        val bobUid = bob.obj("account")!!.long("uid")!!
        val threadId = call("GET", "/v1/chat/one-on-one-chat/$bobUid", ann.string("sId")).second.long("threadId")!!

        val annFrames = LinkedBlockingQueue<JsonMap>()
        val bobFrames = LinkedBlockingQueue<JsonMap>()
        val annSocket = socket(ann.string("sId")!!, annFrames)
        socket(bob.string("sId")!!, bobFrames)
        // A signal, as RtmClient sends one (typing: no seqId, no content), is passed on, not kept.
        annSocket.send(Json.write(mapOf("t" to 1, "threadId" to threadId, "msg" to mapOf("type" to 60, "threadId" to threadId))))
        val typing = bobFrames.poll(5, TimeUnit.SECONDS)!!.obj("msg")!!
        assertEquals(60, typing.int("type"))
        assertEquals(ann.obj("account")!!.long("uid"), typing.obj("author")!!.long("uid"))
        annSocket.send(Json.write(mapOf("t" to 1, "threadId" to threadId, "msg" to mapOf("type" to 1, "threadId" to threadId, "seqId" to 77, "content" to "hello bob"))))

        val ack = annFrames.poll(5, TimeUnit.SECONDS)!!
        assertEquals(2, ack.int("t"))
        assertEquals(77L, ack.obj("serverAck")!!.long("seqId"))
        val pushed = bobFrames.poll(5, TimeUnit.SECONDS)!!
        assertEquals(1, pushed.int("t"))
        assertEquals("hello bob", pushed.obj("msg")!!.string("content"))
        assertEquals(ack.obj("serverAck")!!.long("messageId"), pushed.obj("msg")!!.long("messageId"))

        // Bob's chat list and the thread's messages now hold it.
        val joined = call("GET", "/v1/chat/joined-threads?start=0&size=20&type=all", bob.string("sId")).second
        @Suppress("UNCHECKED_CAST")
        val chat = (joined["list"] as List<JsonMap>).single()
        assertEquals("hello bob", chat.obj("latestMessage")!!.string("content"))
        @Suppress("UNCHECKED_CAST")
        val messages = call("GET", "/v1/chat/threads/$threadId/messages?size=20&pageToken=", bob.string("sId")).second["list"] as List<JsonMap>
        assertEquals(listOf("hello bob"), messages.map { it.string("content") })
    }

    @Test
    fun onlyTheHostTakesAPartyOfflineAndTheSwitchGoesOnThroughTheOnlineOnes() {
        val ann = signUp("ann@example.com").string("sId")!!
        val bob = signUp("bob@example.com").string("sId")!!
        val party = { sId: String, title: String -> call("POST", "/v1/chat/threads", sId, mapOf("type" to 3, "title" to title)).second.long("threadId")!! }
        val (a, b, c) = listOf(party(ann, "A"), party(bob, "B"), party(bob, "C"))
        val status = { id: Long -> call("GET", "/v1/chat/threads/$id", bob).second.obj("extensions")!!.int("partyStatus") }
        // A new public chat's party is online; only its host takes it offline.
        assertEquals(1, status(a))
        assertEquals(403, call("POST", "/v1/chat/threads/$a/party-online-status", bob, mapOf("partyOnlineStatus" to 2)).first)
        assertEquals(200, call("POST", "/v1/chat/threads/$c/party-online-status", bob, mapOf("partyOnlineStatus" to 2)).first)
        assertEquals(2, status(c))

        // From A the switch gives B, the one online party but A, again and again along its token.
        var token: String? = null
        repeat(2) {
            val random = call("GET", "/v1/chat/random-party?threadId=$a" + (token?.let { "&pageToken=$it" } ?: ""), bob).second
            assertEquals(b, random.obj("thread")!!.long("threadId"))
            token = random.obj("pagination")!!.string("nextPageToken")
        }
        // From B the only online party is A; with C online again, C comes in turn too.
        assertEquals(a, call("GET", "/v1/chat/random-party?threadId=$b", bob).second.obj("thread")!!.long("threadId"))
        call("POST", "/v1/chat/threads/$c/party-online-status", bob, mapOf("partyOnlineStatus" to 1))
        val first = call("GET", "/v1/chat/random-party?threadId=$b", bob).second
        val second = call("GET", "/v1/chat/random-party?threadId=$b&pageToken=" + first.obj("pagination")!!.string("nextPageToken"), bob).second
        assertEquals(setOf(a, c), setOf(first.obj("thread")!!.long("threadId"), second.obj("thread")!!.long("threadId")))
    }

    @Test
    fun aMemberKickedOutJoinsAgainUnlessBlockedAndOnlyTheHostKicks() {
        val ann = signUp("ann@example.com")
        val bob = signUp("bob@example.com")
        val annUid = ann.obj("account")!!.long("uid")!!
        val bobUid = bob.obj("account")!!.long("uid")!!
        val threadId = call("POST", "/v1/chat/threads", ann.string("sId"), mapOf("type" to 3, "title" to "Party")).second.long("threadId")!!
        assertEquals(200, call("POST", "/v1/chat/threads/$threadId/members", bob.string("sId")).first)
        assertEquals(403, call("DELETE", "/v1/chat/threads/$threadId/members/$annUid?block=false&removeContent=false", bob.string("sId")).first)

        call("DELETE", "/v1/chat/threads/$threadId/members/$bobUid?block=false&removeContent=false", ann.string("sId"))
        assertEquals(200, call("POST", "/v1/chat/threads/$threadId/members", bob.string("sId")).first)
        call("DELETE", "/v1/chat/threads/$threadId/members/$bobUid?block=true&removeContent=false", ann.string("sId"))
        assertEquals(403, call("POST", "/v1/chat/threads/$threadId/members", bob.string("sId")).first)
        assertEquals(5, call("GET", "/v1/chat/threads/$threadId", bob.string("sId")).second.obj("currentMemberInfo")!!.int("chatMemberStatus"))
    }
}
