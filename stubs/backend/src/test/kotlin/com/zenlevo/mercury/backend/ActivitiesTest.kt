// Tests of the local backend's live activities (Activities.kt): who may start, join and run free
// talk, and the control messages each change pushes to the members' chat sockets; who may go on the
// mic or take a role by the host's permission mode (ActivitySettings.kt, Roles.kt); the host's answer
// to a role application (and the count of applications; role play's end drops them), and a player of
// role play on the mic (the count and the player sent on subscribing too).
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ActivitiesTest {
    private lateinit var backend: LocalBackend
    private val client = OkHttpClient()

    @Before fun setUp() { backend = LocalBackend().start(0) }
    @After fun tearDown() { backend.shutdown(); System.clearProperty(SilentActivities.IDLE_SETTING) }

    private fun call(method: String, path: String, sId: String, body: Any? = null): Int {
        val json = body?.let { Json.write(it) } ?: if (method == "GET") null else ""
        val request = Request.Builder().url(backend.apiUrl + path).header("sId", sId)
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { return it.code }
    }

    private fun post(path: String, sId: String, body: Any): String {
        val request = Request.Builder().url(backend.apiUrl + path).header("sId", sId)
            .post(Json.write(body).toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { return it.body!!.string() }
    }

    private fun signUp(email: String): Pair<Long, String> {
        val auth = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to email, "password" to "pw"))
        return auth.obj("account")!!.long("uid")!! to auth.string("sId")!!
    }

    private fun socket(sId: String, subscribe: Long? = null): LinkedBlockingQueue<JsonMap> {
        val frames = LinkedBlockingQueue<JsonMap>()
        val opened = LinkedBlockingQueue<WebSocket>()
        client.newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", sId).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { opened.add(webSocket) }
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(Json.readObject(text).obj("msg")!!) }
        })
        val ws = opened.poll(5, TimeUnit.SECONDS)!!
        // MockWebServer answers the upgrade before it opens its side: wait until the server holds the socket.
        val end = System.currentTimeMillis() + 5000
        while (backend.store.userOf(sId) !in backend.hub.onlineUids()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(5) }
        subscribe?.let { ws.send(Json.write(mapOf("t" to 6, "threadId" to it))) }
        return frames
    }

    private fun LinkedBlockingQueue<JsonMap>.next(type: Int): JsonMap {
        while (true) {
            val m = poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no control message $type")
            if (m.int("type") == type) return m
        }
    }

    private data class Group(val host: Long, val hostSid: String, val bob: Long, val bobSid: String, val threadId: Long)

    /** The host and Bob, signed up, in a group the host made. */
    private fun hostAndBobInAGroup(): Group {
        val (host, hostSid) = signUp("host@example.com")
        val (bob, bobSid) = signUp("bob@example.com")
        return Group(host, hostSid, bob, bobSid, backend.store.createChat(host, mapOf("type" to 2, "targetIds" to listOf(bob))).long("threadId")!!)
    }

    private fun JsonMap.talkers(): List<Long?> = (this["memberList"] as List<*>).map { ((it as JsonMap).obj("user"))!!.long("uid") }

    @Test
    fun freeTalkIsRunByTheHostAndJoinedByApplyAcceptAndConfirm() {
        val (host, hostSid, bob, bobSid, threadId) = hostAndBobInAGroup()
        val t = "/v1/chat/threads/$threadId"
        val bobFrames = socket(bobSid)

        assertEquals(403, call("POST", "$t/control-messages", bobSid, mapOf("type" to 21)))
        assertEquals(200, call("POST", "$t/control-messages", hostSid, mapOf("type" to 21)))
        assertEquals(1, bobFrames.next(90).int("threadActivityType"))
        assertEquals(emptyList<Long?>(), bobFrames.next(35).talkers())
        assertEquals(200, call("POST", "$t/free-talk-confirm", hostSid))
        assertEquals(listOf<Long?>(host), bobFrames.next(35).talkers())

        // Bob talks only once the host accepts his apply.
        assertEquals(403, call("POST", "$t/free-talk-confirm", bobSid))
        assertEquals(200, call("POST", "$t/free-talk-apply", bobSid))
        assertEquals(1, bobFrames.next(36).int("applyCount"))
        assertEquals(200, call("POST", "$t/free-talk/$bob/accept-apply", hostSid))
        assertEquals(bob, bobFrames.next(34).long("uid"))
        assertEquals(200, call("POST", "$t/free-talk-confirm", bobSid))
        assertEquals(listOf<Long?>(host, bob), bobFrames.next(35).talkers())

        // Only the host mutes and removes another member.
        assertEquals(403, call("POST", "$t/members/$host/mute", bobSid, mapOf("activityType" to 1)))
        assertEquals(200, call("POST", "$t/members/$bob/mute", hostSid, mapOf("activityType" to 1)))
        assertEquals(bob, bobFrames.next(212).long("uid"))
        assertEquals(200, call("DELETE", "$t/free-talk/$bob", hostSid))
        assertEquals(bob, bobFrames.next(31).long("uid"))

        // A socket that subscribes to the thread is told what goes on in it: the activity, how many
        // applied (Bob again), who talks.
        assertEquals(200, call("POST", "$t/free-talk-apply", bobSid))
        val late = socket(hostSid, subscribe = threadId)
        assertEquals(1, late.next(90).int("threadActivityType"))
        assertEquals(1, late.next(36).int("applyCount"))
        assertEquals(listOf<Long?>(host), late.next(35).talkers())
        assertEquals(200, call("POST", "$t/control-messages", hostSid, mapOf("type" to 22)))
        assertEquals(0, bobFrames.next(90).int("threadActivityType"))
    }

    @Test
    fun anActivityNobodyKeepsCountsDownToItsRoomAndAKeepStartsItAgainInRolePlayToo() {
        System.setProperty(SilentActivities.IDLE_SETTING, "31")
        val (host, hostSid, bob, bobSid, threadId) = hostAndBobInAGroup()
        val t = "/v1/chat/threads/$threadId"
        val bobFrames = socket(bobSid)
        assertEquals(400, call("POST", "$t/control-messages", hostSid, mapOf("type" to 228)))

        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/start-role-play", hostSid))
        val started = bobFrames.next(90)
        assertEquals(31L, started.obj("ref")!!.long("countDownOfClose"))
        // With 30 seconds left the room is told, on its own.
        val told = bobFrames.next(90)
        assertEquals(4, told.int("threadActivityType"))
        assertEquals(started.long("threadActivityId"), told.long("threadActivityId"))
        assertTrue(told.obj("ref")!!.long("countDownOfClose")!! <= 30)
        // A re-subscribe gets role play's count as it stands; a keep (here by HTTP) starts it again.
        val late = socket(hostSid, subscribe = threadId).next(90)
        assertEquals(4, late.int("threadActivityType"))
        assertTrue(late.obj("ref")!!.long("countDownOfClose")!! <= 30)
        assertEquals(200, call("POST", "$t/control-messages", bobSid, mapOf("type" to 228)))
        assertEquals(31L, bobFrames.next(90).obj("ref")!!.long("countDownOfClose"))
    }

    @Test
    fun anActivityNobodyKeepsEndsWhenItsCountRunsOutAndTheHostsAutomaticEndAfterItIsDone() {
        System.setProperty(SilentActivities.IDLE_SETTING, "1")
        val (host, hostSid, bob, bobSid, threadId) = hostAndBobInAGroup()
        val t = "/v1/chat/threads/$threadId"
        val bobFrames = socket(bobSid)
        assertEquals(200, call("POST", "$t/control-messages", hostSid, mapOf("type" to 21)))
        assertEquals(1, bobFrames.next(90).int("threadActivityType"))
        // A second on, nobody kept it: it ends as the host's end does, and the host's app's own
        // end at 0 (its warning left open) is done; a plain end finds nothing going on.
        assertEquals(0, bobFrames.next(90).int("threadActivityType"))
        assertEquals(emptyList<Long?>(), bobFrames.next(35).talkers())
        assertEquals(200, call("POST", "$t/control-messages", hostSid, mapOf("type" to 22, "extensions" to mapOf("argument" to true))))
        assertEquals(400, call("POST", "$t/control-messages", hostSid, mapOf("type" to 22)))
        // Role play too.
        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/start-role-play", hostSid))
        assertEquals(4, bobFrames.next(90).int("threadActivityType"))
        assertEquals(0, bobFrames.next(90).int("threadActivityType"))
        assertEquals(200, call("POST", "$t/end-role-play?activityAutomaticEnded=true", hostSid))
    }

    @Test
    fun theHostsPermissionModeDecidesWhoGoesOnTheMicOrTakesARole() {
        val (host, hostSid, bob, bobSid, threadId) = hostAndBobInAGroup()
        val t = "/v1/chat/threads/$threadId"

        // Open free talk: Bob goes on the mic without applying. Only the host sets the mode.
        assertEquals(403, call("POST", "$t/free-talk-permission-mode/2", bobSid))
        assertEquals(200, call("POST", "$t/free-talk-permission-mode/2", hostSid))
        assertEquals(200, call("POST", "$t/control-messages", hostSid, mapOf("type" to 21)))
        assertEquals(200, call("POST", "$t/free-talk-confirm", bobSid))
        assertEquals(200, call("POST", "$t/control-messages", hostSid, mapOf("type" to 22)))

        // Role play that needs approval: Bob takes a role once the host invited him.
        val character = Json.readObject(post("/v1/characters", hostSid, mapOf("characterName" to "Ada"))).long("characterId")
        val roleId = Json.readObject(post("$t/roles", hostSid, mapOf("characterId" to character))).long("roleId")
        assertEquals(200, call("POST", "$t/role-play-permission-mode/1", hostSid))
        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/start-role-play", hostSid))
        assertEquals(403, call("POST", "$t/roles/$roleId/player", bobSid))
        assertEquals(200, call("POST", "$t/role-player/$bob/invite", hostSid))
        assertEquals(200, call("POST", "$t/roles/$roleId/player", bobSid))
        // A socket that subscribes while role play is on is sent the roles after the activity.
        val late = socket(bobSid, subscribe = threadId)
        assertEquals(4, late.next(90).int("threadActivityType"))
        assertEquals(bob, ((late.next(37)["roleList"] as List<*>).single() as JsonMap).long("playerUid"))
    }

    @Test
    fun theHostAnswersARoleApplicationOpenRolePlayGivesTheRoleAtOnceAndAPlayerTalksWhileTheMicIsAllowed() {
        val (host, hostSid, bob, bobSid, threadId) = hostAndBobInAGroup()
        val t = "/v1/chat/threads/$threadId"
        val bobFrames = socket(bobSid)
        val (ada, byron) = listOf("Ada", "Byron").map { name ->
            val character = Json.readObject(post("/v1/characters", hostSid, mapOf("characterName" to name))).long("characterId")
            Json.readObject(post("$t/roles", hostSid, mapOf("characterId" to character))).long("roleId")!!
        }
        // The roles (37) that Bob's socket hears until one where he plays the role.
        val playing = { roleId: Long -> while ((bobFrames.next(37)["roleList"] as List<*>).none { (it as JsonMap).long("roleId") == roleId && it.long("playerUid") == bob }) Unit }
        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/start-role-play", hostSid))

        // Declined, the application is gone; applied again and accepted, Ada is Bob's. Each change
        // tells the members how many applications wait (39).
        assertEquals(200, call("POST", "$t/roles/$ada/apply", bobSid))
        assertEquals(1, bobFrames.next(39).int("applyCount"))
        assertEquals(200, call("POST", "$t/roles/$ada/player/$bob/reject-apply", hostSid))
        assertEquals(0, bobFrames.next(39).int("applyCount"))
        // Applied again, the application ends with role play: in the next, nothing waits.
        assertEquals(200, call("POST", "$t/roles/$ada/apply", bobSid))
        assertEquals(1, bobFrames.next(39).int("applyCount"))
        assertEquals(200, call("POST", "$t/end-role-play", hostSid))
        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/start-role-play", hostSid))
        assertEquals(400, call("POST", "/v2/chat/threads/$threadId/roles/$ada/player/$bob/accept-apply", hostSid))
        assertEquals(200, call("POST", "$t/roles/$ada/apply", bobSid))
        assertEquals(1, bobFrames.next(39).int("applyCount"))
        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/roles/$ada/player/$bob/accept-apply", hostSid))
        assertEquals(0, bobFrames.next(39).int("applyCount"))
        playing(ada)
        assertEquals(400, call("POST", "$t/roles/$ada/player/$bob/reject-apply", hostSid))
        // Open to anyone: the application gives Byron at once.
        assertEquals(200, call("POST", "$t/role-play-permission-mode/2", hostSid))
        assertEquals(200, call("POST", "$t/roles/$byron/apply", bobSid))
        playing(byron)

        // A player talks once the host allows the mic; the host, who plays no role, does not.
        assertEquals(403, call("POST", "$t/free-talk-confirm", bobSid))
        assertEquals(200, call("POST", "$t/enable-mic", hostSid))
        assertEquals(200, call("POST", "$t/free-talk-confirm", bobSid))
        assertEquals(listOf<Long?>(bob), bobFrames.next(35).talkers())
        assertEquals(403, call("POST", "$t/free-talk-confirm", hostSid))
        // A socket that subscribes now is told who is on the mic after the activity, the roles and
        // the count of applications (none waits).
        val late = socket(hostSid, subscribe = threadId).apply { next(90); next(37) }
        assertEquals(0, late.next(39).int("applyCount"))
        assertEquals(listOf<Long?>(bob), late.next(35).talkers())
        // Role play ended, nobody talks: in the next, Bob goes on the mic again.
        assertEquals(200, call("POST", "$t/end-role-play", hostSid))
        assertEquals(200, call("POST", "/v2/chat/threads/$threadId/start-role-play", hostSid))
        assertEquals(200, call("POST", "$t/free-talk-confirm", bobSid))
        assertEquals(listOf<Long?>(bob), bobFrames.next(35).talkers())
    }
}
