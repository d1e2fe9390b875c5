package com.zenlevo.mercury.ui.chat.detail

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.backend.SilentActivities
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.startProcess
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragment
import com.zenlevo.mercury.ui.chat.list.ChatroomWaitingListFragment
import com.zenlevo.mercury.ui.common.runningToasts
import com.zenlevo.mercury.ui.home.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The voice room from the chat's activity panel, on a device signed in to the local backend as
 * the host of a group of three (or as one side of a direct chat), the room opened by its link:
 * panel -> voice -> free talk -> Start shows the stage and joins the RTC engine stand-in with the
 * backend's ticket; the stage's buttons, the players pages (a member invited from the invite
 * page) and the mini room act on it; in a direct chat the other side's call is offered on its own
 * backing, declined (it ends), offered again, accepted, and both talk; Roleplay -> Start shows the
 * stage with two roles the host made, each of whose detail's Take makes the host its player, and
 * the role switcher (the room's, by its input, named after the role in use) then lists them and
 * leaves them for the audience; in role play ended by its
 * host (a member's application waiting) and started again, the players page's waiting list shows
 * that nobody applied, a member invited from its invite page is asked on
 * his device and takes a role, and All players' Remove frees it; a member opening the room in
 * role play sees its roles on one stage and takes one by Accept and Take on the host's invite; a
 * member's Apply from the stage sends his application (open role play gives the role at once),
 * which the host's stage counts (at once where his app opens the room after two applied) and the
 * waiting list declines or accepts, and with the mic allowed a player's Start mic puts him on it,
 * and opening the room again he is on it and in its voice channel; the screening room plays an item
 * picked from its playlist into the player stand-in, which has no licence, its host's top bar (in
 * the 320 dp window) opens its settings and ends it for all, and a member opening the room while it
 * is on sees one screening room, gone when the host ends it; an idle room (free talk, role play)
 * warns its host, Keep keeps it, and it ends when the count runs out, its warning ignored (by the
 * backend) or left open (by the host's app).
 * The other members act through the backend's API, as their own devices would.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VoiceRoomTest {
    private lateinit var backend: LocalBackend
    private lateinit var app: TheApplication
    private lateinit var room: MainActivity

    @Before
    fun startBackend() {
        clearTapThrottle()
        // The notices on screen are a static too, kept until their 3 s are up: none, as in a fresh process.
        runningToasts.clear()
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
    }

    @After
    fun stopBackend() {
        System.clearProperty(WINDOW_AS_REQUESTED)
        System.clearProperty(SilentActivities.IDLE_SETTING)
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
        backend.shutdown()
    }

    private companion object {
        const val WINDOW_AS_REQUESTED = "robolectric.windowManager.useRequestedSize"
    }

    private fun signUp(email: String): Pair<Long, String> {
        val auth = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to email, "password" to "pw"))
        val uid = ((auth["account"] as Map<*, *>)["uid"] as Number).toLong()
        return uid to (auth["sId"] as String)
    }

    private fun apiAs(sId: String): API = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
        .addCallAdapterFactory(MercuryCallAdapterFactory())
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("sId", sId).build()) }.build())
        .baseUrl(backend.apiUrl).build().create(API::class.java)

    /** Signs the device in as the user, starts the app as the launcher does and opens the chat's link. */
    private fun openChat(user: Pair<Long, String>, threadId: Long) {
        leaveSession(user.first, user.second, "unused".toByteArray())
        app = RuntimeEnvironment.getApplication() as TheApplication
        // The user allows the microphone when asked.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        startProcess(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$threadId")).setClass(app, MainActivity::class.java)
        room = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor("the chat room") { room.currentNavFragment as? ChatroomFragment }
    }

    private fun waitFor(what: String, timeoutMs: Long = 10_000, block: () -> Any?): Any {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            block()?.takeIf { it != false }?.let { return it }
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getMethod("getWindowViews").invoke(c.getMethod("getInstance").invoke(null)) as List<View>
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun name(v: View) = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** Finds the view a user could touch with that id or text, in the topmost window that has one, and taps it at a user's pace. */
    private fun tap(idOrText: String) {
        val view = waitFor(idOrText) {
            windows().reversed().firstNotNullOfOrNull { w -> find(w) { (name(it) == idOrText || (it as? TextView)?.text?.toString() == idOrText) && touchable(it) } }
        } as View
        // The app's buttons take one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(view)
    }

    /**
     * Opens a player row's menu and taps its item, until done. The menu sometimes closes as it
     * opens, under a click on its first item that no tap made (seen about once in fifteen runs of
     * this class, cause not found); a user opens it again.
     */
    private fun tapInRowMenu(item: String, done: () -> Boolean) {
        repeat(3) {
            tap("showMenu")
            runCatching { waitFor(item, 3_000) { windows().any { w -> find(w) { (it as? TextView)?.text?.toString() == item } != null } }; tap(item) }
            if (runCatching { waitFor("$item done", 3_000, done) }.isSuccess) return
        }
        assertTrue("$item from the row's menu", done())
    }

    /** The question before a player's removal is on screen. */
    private fun removeAsked() = windows().size > 1 && find(windows().last()) { (it as? TextView)?.text == app.getString(R.string.action_remove) } != null

    private fun threadModel(threadId: Long): RtmThreadModel = app.currentSessionData.rtmVMStore.requireRtmThreadModel(threadId)

    private fun joinedRoom(): Long? = app.rtcClient.channelSpec.value?.threadId
        ?.takeIf { app.rtcClient.currentEngineLiveData.value?.channelState?.value == 2 }

    private var host = 0L to ""
    private var cat = 0L to ""

    /** A group of three whose host is signed in on the device, in free talk started from the panel. */
    private fun startFreeTalk(): Triple<Long, Pair<Long, String>, RtmThreadModel> {
        host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        cat = signUp("cat@example.com")
        val chat = runBlocking {
            apiAs(host.second).createChat(Chat(type = 2, title = "Three", targetIds = listOf(bob.first, cat.first), extensions = Chat.Extensions(partyStatus = 1)))
        }
        openChat(host, chat.threadId)
        // The panel buttons: recording, image, sticker, activity, more.
        val panels = waitFor("the panel buttons") { room.findViewById<ViewGroup>(R.id.func_group)?.takeIf { it.childCount >= 4 && it.isShown } } as ViewGroup
        tap(panels.getChildAt(3))
        tap("voice_panel")
        tap("free_talk")
        tap("Start")
        tap("Confirm")
        waitFor("the room joined") { joinedRoom() == chat.threadId }
        return Triple(chat.threadId, bob, threadModel(chat.threadId))
    }

    @Test
    fun startShowsTheStageJoinsTheRoomTheMicMutesAndQuitLeaves() {
        val (threadId, bob, model) = startFreeTalk()
        val chatroom = room.currentNavFragment as ChatroomFragment
        assertTrue(chatroom.childFragmentManager.findFragmentById(R.id.stage_root) is StageFragment)
        assertEquals(listOf(app.currentSessionData.rtmVMStore.senderId), model.liveTalkingMembers.value?.map { it.user.uid })
        // The other members see the activity.
        assertEquals(1, runBlocking { apiAs(bob.second).getChat(threadId) }.extensions?.activityType)

        tap("free_talk_mic")
        assertEquals(true, app.rtcClient.localMuteByPresenter.value)
        tap("free_talk_mic")
        assertEquals(false, app.rtcClient.localMuteByPresenter.value)

        tap("free_talk_quit")
        tap("Quit")
        waitFor("the room left") { app.rtcClient.currentEngineLiveData.value?.channelState?.value == 0 }
        assertNull(app.rtcClient.channelSpec.value)
        assertEquals(emptyList<Long>(), model.liveTalkingMembers.value?.map { it.user.uid })
    }

    @Test
    fun theHostMutesRemovesAndInvitesPlayersFromThePlayersPages() {
        val (threadId, bob, model) = startFreeTalk()
        val bobApi = apiAs(bob.second)
        // Bob applies, the host accepts (through the waiting list's call), Bob confirms: he talks.
        runBlocking {
            bobApi.applyAsPresenter(threadId)
            apiAs(host.second).acceptFreeTalkApply(threadId, bob.first)
            bobApi.confirmFreeTalk(threadId)
        }
        waitFor("Bob on the mic") { model.liveTalkingMembers.value?.any { it.user.uid == bob.first } }

        tap("stage_message")
        tap(app.getString(R.string.all_players))
        // The rows go by nickname: Bob's first.
        tapInRowMenu("Mute") { model.isTalkingMemberMuted(bob.first) }
        tapInRowMenu(app.getString(R.string.party_remove_player), ::removeAsked)
        tap(app.getString(R.string.action_remove))
        waitFor("Bob off the mic") { model.liveTalkingMembers.value?.map { it.user.uid } == listOf(host.first) }

        // The invite page lists the chat's members (the backend's /members): Cat is invited from her
        // row, accepts on her device and talks; back returns to the players page.
        tap("Invite")
        val catName = waitFor("Cat's row") { find(room.window.decorView) { (it as? TextView)?.text == "cat" } } as View
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(generateSequence(catName) { it.parent as? ViewGroup }.firstNotNullOf { row -> find(row) { name(it) == "live_member_invite" } })
        waitFor("Cat invited") { find(room.window.decorView) { name(it) == "live_member_invited" } }
        runBlocking { apiAs(cat.second).confirmFreeTalk(threadId) }
        waitFor("Cat on the mic") { model.liveTalkingMembers.value?.any { it.user.uid == cat.first } }
        @Suppress("DEPRECATION") room.onBackPressed()
        waitFor("the players page again") { room.currentNavFragment is ChatroomPlayersFragment }
        idle()
    }

    @Test
    fun aMembersInviteFromThePlayersPageListsTheirFollowersNarrowedByAWordAndSendsTheInvite() {
        host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        cat = signUp("cat@example.com")
        val chat = runBlocking {
            apiAs(host.second).createChat(Chat(type = 2, title = "Three", targetIds = listOf(bob.first, cat.first), extensions = Chat.Extensions(partyStatus = 1)))
        }
        runBlocking { apiAs(host.second).sendControl(chat.threadId, RtmMessage(21)) }
        // Bob's followers: Cat (a member already), Dan and Dora.
        val dora = signUp("dora@example.com")
        for (follower in listOf(cat, signUp("dan@example.com"), dora)) runBlocking { apiAs(follower.second).follow(bob.first) }
        openChat(bob, chat.threadId)

        // The room shows the stage once its chat socket subscribed to the chat and heard the free talk.
        waitFor("free talk in the room", 30_000) { threadModel(chat.threadId).activityType.value == 1 }
        // Bob, a member below co-host: the stage's players page -> Invite lists his followers, the
        // latest first.
        tap("stage_message")
        tap(app.getString(R.string.all_players))
        tap("Invite")
        val list = waitFor("the followers") { find(room.window.decorView) { name(it) == "list_view" }?.takeIf { (it as ViewGroup).childCount == 3 } } as ViewGroup
        assertEquals(listOf("dora", "dan", "cat"), (0 until list.childCount).map { (find(list.getChildAt(it)) { v -> name(v) == "user_name_view" } as TextView).text.toString() })
        // A word typed in the search box narrows the list by name.
        tap("edit_text")
        (find(room.window.decorView) { name(it) == "edit_text" } as TextView).text = "d"
        waitFor("the narrowed list") { list.takeIf { it.childCount == 2 && find(it) { v -> (v as? TextView)?.text == "cat" } == null } }
        // Dora picked, then done: the backend holds her invite.
        tap("dora")
        tap("action_bar_end_item_0")
        waitFor("Dora invited") { (backend.store.joinedChats(dora.first, 0, 20, "invite", null)["list"] as List<*>).size == 1 }
    }

    @Test
    fun leavingTheChatInTheRoomShowsTheMiniRoomAndATapReturns() {
        val (threadId, _, _) = startFreeTalk()
        @Suppress("DEPRECATION")
        room.onBackPressed()
        val mini = waitFor("the mini room") { room.findViewById<ViewGroup>(R.id.mini_room_container).takeIf { it.childCount > 0 } } as ViewGroup
        assertTrue(room.currentNavFragment !is ChatroomFragment)
        assertEquals(threadId, joinedRoom())

        tap(mini)
        waitFor("the chat room again") { (room.currentNavFragment as? ChatroomFragment)?.threadId == threadId }
        waitFor("the mini room gone") { mini.childCount == 0 }
        assertEquals(threadId, joinedRoom())
    }

    @Test
    fun aDirectCallIsOfferedAcceptedAndBothTalk() {
        // The host lays a window out as a device's window manager does, at its requested size and
        // by its gravity (by default Robolectric gives every window the whole screen at its x, y:
        // a dialog's content lies at the top left, over the action bar).
        System.setProperty(WINDOW_AS_REQUESTED, "true")
        val ann = signUp("ann@example.com")
        val bob = signUp("bob@example.com")
        val bobApi = apiAs(bob.second)
        val chat = runBlocking { bobApi.getDirectChat(ann.first) }
        openChat(ann, chat.threadId)
        waitFor("the chat socket") { app.currentSessionData.rtmVMStore.rtmClient.rtmState.value == com.zenlevo.mercury.rtc.SocketState.RUNNING }
        val model = threadModel(chat.threadId)
        // Bob calls from his device: voice in their direct chat. The offer reads on its own backing
        // below the chat's title, its buttons of a size to touch; Ann declines: the call ends for
        // both, and she is not in it.
        runBlocking { bobApi.sendControl(chat.threadId, RtmMessage(21)) }
        val decline = waitFor("the offer") { windows().last().takeIf { it != room.window.decorView }?.let { w -> find(w) { name(it) == "reject_button" } } } as View
        val offer = generateSequence(decline) { it.parent as? View }.first { (it.parent as View).id == android.R.id.content }
        val bar = room.findViewById<View>(R.id.action_bar)
        assertTrue(offer.background != null && bar.isShown && bar.height > 0 && top(offer) >= top(bar) + bar.height)
        for (button in listOf(decline, find(offer) { name(it) == "accept_button" }!!))
            assertTrue(button.background != null && button.height >= 40 * button.resources.displayMetrics.density)
        tap("reject_button")
        waitFor("the call declined") { model.activityType.value == 0 && windows().size == 1 }
        assertNull(runBlocking { bobApi.getChat(chat.threadId) }.extensions?.activityType)
        assertNull(joinedRoom())
        // He calls again; Ann accepts.
        runBlocking { bobApi.sendControl(chat.threadId, RtmMessage(21)) }
        tap("accept_button")
        waitFor("the call joined") { joinedRoom() == chat.threadId }
        assertEquals(setOf(ann.first, bob.first), model.liveTalkingMembers.value?.map { it.user.uid }?.toSet())
        val stage = (room.currentNavFragment as ChatroomFragment).childFragmentManager.findFragmentById(R.id.stage_root) as StageFragment
        assertTrue(stage.childFragmentManager.findFragmentById(R.id.center_view) is VoiceCallFragment)
    }

    /** The shown view of that id in the dialog over the room, if one is open. */
    private fun inDialog(id: String): View? = windows().last().takeIf { it != room.window.decorView }?.let { w -> find(w) { name(it) == id } }

    @Test
    fun theHostOfAnIdleRoomIsWarnedKeepKeepsItAndASecondWarningIgnoredEndsItWhenItsCountRunsOut() {
        // The backend's idle time is short: the room is told at once that 15 s are left; the host's
        // app asks again at 10 s left and warns. The warning lies as a device lays it out.
        System.setProperty(SilentActivities.IDLE_SETTING, "15")
        System.setProperty(WINDOW_AS_REQUESTED, "true")
        val (threadId, bob, model) = startFreeTalk()
        val keep = waitFor("the warning", 30_000) { inDialog("confirm_button") } as TextView
        val warning = generateSequence(keep as View) { it.parent as? View }.first { (it.parent as View).id == android.R.id.content }
        val line = find(warning) { name(it) == "counting_down_text" } as TextView
        assertEquals(app.getString(R.string.silent_activity_voice_chat_will_end_automatically), line.text.toString())
        assertTrue(keep.text.startsWith("Keep it on ("))
        assertEquals(app.getString(R.string.silent_activity_ignore), (find(warning) { name(it) == "ignore_button" } as TextView).text.toString())
        val bar = room.findViewById<View>(R.id.action_bar)
        assertTrue(warning.background != null && top(warning) >= top(bar) + bar.height && keep.height >= 40 * keep.resources.displayMetrics.density)
        // Keep: the backend starts the idle time again and its answer closes the warning.
        tap("confirm_button")
        waitFor("the warning closed") { windows().size == 1 }
        assertTrue(model.countDownOfClose.value!! > 10)
        assertEquals(1, model.activityType.value)

        // The next warning, ignored, closes; nobody kept the room, so the backend ends it when its
        // count runs out: the host's room leaves it and its stage goes, and the members see it ended.
        waitFor("the second warning", 30_000) { inDialog("ignore_button") }
        tap("ignore_button")
        waitFor("the warning closed") { windows().size == 1 }
        waitFor("the room ended", 30_000) { model.activityType.value == 0 && joinedRoom() == null }
        waitFor("the stage gone") { (room.currentNavFragment as ChatroomFragment).childFragmentManager.findFragmentById(R.id.stage_root) !is StageFragment }
        assertNull(runBlocking { apiAs(bob.second).getChat(threadId) }.extensions?.activityType)
        assertEquals(1, windows().size)
    }

    private fun post(sId: String, path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.apiUrl.trimEnd('/') + path).header("sId", sId)
                .post(json.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { it.body!!.string() }

    /** A group of the host and Bob with the given roles, made as the add-role page makes them. */
    private fun rolesChat(host: Pair<Long, String>, bob: Pair<Long, String>, vararg roles: String): Long {
        val chat = runBlocking {
            apiAs(host.second).createChat(Chat(type = 2, title = "Stage", targetIds = listOf(bob.first), extensions = Chat.Extensions(partyStatus = 1)))
        }
        for (name in roles) {
            val character = Regex("\"characterId\":(\\d+)").find(post(host.second, "/v1/characters", """{"characterName":"$name","themeColor":"#3366FF"}"""))!!.groupValues[1]
            post(host.second, "/v1/chat/threads/${chat.threadId}/roles", """{"characterId":$character}""")
        }
        return chat.threadId
    }

    /**
     * rolesChat with the host signed in on the device, in role play started from the panel; back
     * closes the activity panel, which, still open, keeps the stage to its top bar.
     */
    private fun startRolePlay(host: Pair<Long, String>, bob: Pair<Long, String>, vararg roles: String): Pair<Long, RtmThreadModel> {
        val threadId = rolesChat(host, bob, *roles)
        openChat(host, threadId)
        val panels = waitFor("the panel buttons") { room.findViewById<ViewGroup>(R.id.func_group)?.takeIf { it.childCount >= 4 && it.isShown } } as ViewGroup
        tap(panels.getChildAt(3))
        tap("voice_panel")
        tap("role_play")
        tap("Start")
        val model = threadModel(threadId)
        waitFor("role play on") { model.activityType.value == 4 }
        @Suppress("DEPRECATION") room.onBackPressed()
        return threadId to model
    }

    @Test
    fun startShowsTheStageEachRolesDetailTakesItAndTheSwitcherLeavesForTheAudience() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val (_, model) = startRolePlay(host, bob, "Ada", "Byron")
        // Each role's cell on the stage opens its detail, whose Take gives the host that role: Ada,
        // then Byron (a role other than the one the host plays).
        for ((name, roleId) in listOf("Ada" to 50_001L, "Byron" to 50_002L)) {
            val cell = waitFor("$name's cell") { find(room.window.decorView) { (it as? TextView)?.text == name } } as View
            tap(generateSequence(cell) { it.parent as? View }.first { it.hasOnClickListeners() })
            waitFor("$name's detail") { windows().size > 1 && find(windows().last()) { (it as? TextView)?.text == name && touchable(it) } != null }
            tap("take_button")
            waitFor("$name taken") { model.currentRoleInUse.value == roleId && windows().size == 1 }
        }
        // The app sets the role in use on the take's answer; the roles follow the backend's 37.
        waitFor("both roles the host's") { model.currentRoles.value?.map { it.playerUid } == listOf(host.first, host.first) }
        // The room's switcher, by its input, shows the role in use: Byron, to three letters.
        waitFor("the room's switcher on Byron") {
            find(room.window.decorView) { name(it) == "role_switcher" && it is TextView && it.text.toString() == "Byr…" && touchable(it) }
        }
        // The switcher lists the roles; its audience row leaves them for the audience.
        tap("role_switcher")
        waitFor("the switcher's roles") {
            windows().size > 1 && find(windows().last()) { name(it) == "role_name" && (it as TextView).text == "Byron" } != null
        }
        tap((find(windows().last()) { name(it) == "list_view" } as ViewGroup).getChildAt(0))
        waitFor("in the audience, the switcher closed") { model.currentRoleInUse.value == 0L && windows().size == 1 }
    }

    @Test
    fun idleRolePlayWarnsItsHostAndEndsWhenTheWarningRunsOut() {
        // 12 s of idle time: the host's app asks again at 10 s left, and the answer is role play's.
        System.setProperty(SilentActivities.IDLE_SETTING, "12")
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val (threadId, model) = startRolePlay(host, bob)
        val line = waitFor("the warning", 30_000) { inDialog("counting_down_text") } as TextView
        assertEquals(app.getString(R.string.silent_activity_roleplay_will_end_automatically), line.text.toString())
        // Left alone, it runs out: the host's app ends role play and says so.
        waitFor("role play ended", 60_000) { model.activityType.value == 0 && inDialog("got_button") != null }
        assertEquals(app.getString(R.string.silent_activity_role_play_ended), (inDialog("activity_end_text") as TextView).text.toString())
        assertNull(runBlocking { apiAs(bob.second).getChat(threadId) }.extensions?.activityType)
        tap("got_button")
        waitFor("the warning closed") { windows().size == 1 }
    }

    @Test
    fun theHostInvitesAPlayerToRolePlayWhoTakesARoleThenRemovesHimAndNobodyWaits() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        // Bob's device, on the chat's socket.
        val bobHeard = CopyOnWriteArrayList<String>()
        val bobSocket = OkHttpClient().newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", bob.second).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { bobHeard.add(text) }
            })
        val (threadId, model) = startRolePlay(host, bob, "Ada")
        // Bob applies; the host ends role play (X, Yes) and it starts again: his application went with it.
        runBlocking { apiAs(bob.second).applyToTakeRole(threadId, 50_001L) }
        waitFor("the badge") { find(room.window.decorView) { name(it) == "apply_indicator" } }
        tap("activity_close")
        tap(app.getString(R.string.yes))
        waitFor("role play ended") { model.activityType.value == 0 }
        runBlocking { apiAs(host.second).startRolePlayV2(threadId) }
        waitFor("role play on, no badge") {
            model.activityType.value == 4 && find(room.window.decorView) { name(it) == "stage_message" } != null && find(room.window.decorView) { name(it) == "apply_indicator" } == null
        }

        // The players page opens on its waiting list: nobody applied.
        tap("stage_message")
        val waiting = waitFor("the waiting list") {
            (room.currentNavFragment as? ChatroomPlayersFragment)?.childFragmentManager?.fragments?.firstNotNullOfOrNull { (it as? ChatroomWaitingListFragment)?.view }
        } as View
        waitFor("its empty state") { find(waiting) { (it as? TextView)?.text == app.getString(R.string.no_players_yet_mark) }?.isShown }
        // Bob is invited from his row; his device is asked by the host (20), and takes the role.
        tap("Invite")
        val bobName = waitFor("Bob's row") { find(room.window.decorView) { (it as? TextView)?.text == "bob" } } as View
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(generateSequence(bobName) { it.parent as? ViewGroup }.firstNotNullOf { row -> find(row) { name(it) == "live_member_invite" } })
        waitFor("Bob invited") { find(room.window.decorView) { name(it) == "live_member_invited" } }
        val invite = waitFor("the invite on Bob's socket") { bobHeard.firstOrNull { "\"type\":20," in it } } as String
        assertTrue(invite.contains("\"author\":{") && invite.contains("\"uid\":${host.first}"))
        runBlocking { apiAs(bob.second).takeRole(threadId, 50_001L) }
        waitFor("Bob playing Ada") { model.currentRoles.value?.singleOrNull()?.playerUid == bob.first }

        // All players: the host removes Bob, whose role is free again, on both sides.
        @Suppress("DEPRECATION") room.onBackPressed()
        tap(app.getString(R.string.all_players))
        tapInRowMenu(app.getString(R.string.party_remove_player), ::removeAsked)
        tap(app.getString(R.string.action_remove))
        waitFor("Ada free") { model.currentRoles.value?.singleOrNull()?.playerUid == 0L }
        waitFor("Ada free on Bob's socket") { bobHeard.lastOrNull { "\"type\":37," in it }?.contains("\"playerUid\":0,") }
        bobSocket.close(1000, null)
        // Back in the room, its stage is still on.
        @Suppress("DEPRECATION") room.onBackPressed()
        waitFor("the room again") { (room.currentNavFragment as? ChatroomFragment)?.view?.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(find(room.window.decorView) { name(it) == "stage_message" }?.isShown == true)
    }

    private fun sentNotice() = windows().any { w -> find(w) { (it as? TextView)?.text == app.getString(R.string.application_send) } != null }

    /** Bob, in the room when role play starts: the stage's Apply, a role's Take. */
    private fun applyAsBob(host: Pair<Long, String>, threadId: Long): RtmThreadModel {
        runBlocking { apiAs(host.second).startRolePlayV2(threadId) }
        val model = threadModel(threadId)
        waitFor("role play on") { model.activityType.value == 4 }
        tap("roleplay_apply")
        tap("take_button")
        return model
    }

    @Test
    fun aMembersApplicationFromTheStageIsSentAndTheHostsAcceptGivesHimTheRole() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val threadId = rolesChat(host, bob, "Ada")
        openChat(bob, threadId)
        val model = applyAsBob(host, threadId)
        waitFor("the sent notice") { sentNotice() }
        val hostApi = apiAs(host.second)
        assertEquals(listOf(bob.first to 50_001L), runBlocking { hostApi.rolePlayApplyMembers(threadId) }.map { it.user.uid to it.roleInfo?.roleId })
        runBlocking { hostApi.acceptRolePlayV2Apply(threadId, 50_001L, bob.first) }
        waitFor("Ada Bob's") { model.currentRoleInUse.value == 50_001L }
    }

    @Test
    fun theHostsStageCountsTheApplicationsWhichItsWaitingListDeclinesAndAccepts() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val threadId = rolesChat(host, bob, "Ada")
        // Cat joins the group on the host's invite.
        val cat = signUp("cat@example.com")
        post(host.second, "/v1/chat/threads/$threadId/members-invite", """{"invitedUids":[${cat.first}]}""")
        post(cat.second, "/v1/chat/threads/$threadId/members", "{}")
        val waiting = { (room.currentNavFragment as? ChatroomPlayersFragment)?.childFragmentManager?.fragments?.firstNotNullOfOrNull { (it as? ChatroomWaitingListFragment)?.view } }
        val badge = { count: String? ->
            find(room.window.decorView) { name(it) == "stage_message" } != null &&
                (find(room.window.decorView) { name(it) == "apply_indicator" } as? TextView)?.text?.toString() == count
        }
        // In role play Bob, then Cat, apply for Ada; the host's app, started later, opens the room:
        // its stage counts 2 at once.
        runBlocking { apiAs(host.second).startRolePlayV2(threadId) }
        for (member in listOf(bob, cat)) runBlocking { apiAs(member.second).applyToTakeRole(threadId, 50_001L) }
        openChat(host, threadId)
        val model = threadModel(threadId)
        waitFor("the badge at 2") { badge("2") }
        // From the players page's waiting list, Bob's application is declined, then Cat's accepted: 1, then none.
        for ((answer, gone, count) in listOf(Triple("reject_button", "bob", "1"), Triple("accept_button", "cat", null))) {
            tap("stage_message")
            tap(answer)
            waitFor("$gone's application gone") { waiting()?.let { w -> find(w) { (it as? TextView)?.text == gone } == null } }
            @Suppress("DEPRECATION") room.onBackPressed()
            waitFor("the badge at $count") { badge(count) }
        }
        assertEquals(0, runBlocking { apiAs(host.second).rolePlayApplyMembers(threadId) }.size)
        waitFor("Ada Cat's") { model.currentRoles.value?.singleOrNull()?.playerUid == cat.first }
    }

    @Test
    fun whereRolePlayIsOpenAMembersApplyGivesTheRoleAtOnceAndWithTheMicAllowedHeGoesOnIt() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val threadId = rolesChat(host, bob, "Ada")
        post(host.second, "/v1/chat/threads/$threadId/role-play-permission-mode/2", "{}")
        post(host.second, "/v1/chat/threads/$threadId/enable-mic", "{}")
        openChat(bob, threadId)
        val model = applyAsBob(host, threadId)
        // Ada is Bob's when the sheet closes, with no sent notice.
        waitFor("Ada Bob's, the sheet closed") { model.currentRoleInUse.value == 50_001L && inDialog("take_button") == null }
        assertTrue(!sentNotice())
        tap("role_play_start_mic")
        tap("Confirm")
        waitFor("Bob on the mic") { model.isOnMic() }
    }

    @Test
    fun aMemberOpeningTheRoomInRolePlaySeesItsRolesOnOneStageAndTakesOneOnTheHostsInvite() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val threadId = rolesChat(host, bob, "Ada")
        runBlocking { apiAs(host.second).startRolePlayV2(threadId) }
        // Bob's device opens the room: one stage, with the role the backend sent on subscribing.
        openChat(bob, threadId)
        waitFor("Ada's cell") { find(room.window.decorView) { (it as? TextView)?.text == "Ada" } }
        assertEquals(1, (room.currentNavFragment as ChatroomFragment).childFragmentManager.fragments.count { it is StageFragment })
        // The host invites him: Accept opens the role sheet, whose Take makes him Ada's player.
        runBlocking { apiAs(host.second).inviteToRolePlay(threadId, bob.first) }
        tap("accept_button")
        tap("take_button")
        waitFor("Bob playing Ada") { threadModel(threadId).currentRoleInUse.value == 50_001L }
        assertEquals(bob.first, runBlocking { apiAs(bob.second).getInUseRoles(threadId) }.single().playerUid)
    }

    @Test
    fun aPlayerOnTheMicOpeningTheRoomAgainIsOnItAndInItsVoiceChannel() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val threadId = rolesChat(host, bob, "Ada")
        post(host.second, "/v1/chat/threads/$threadId/enable-mic", "{}")
        runBlocking {
            apiAs(host.second).startRolePlayV2(threadId)
            apiAs(bob.second).takeRole(threadId, 50_001L)
            apiAs(bob.second).confirmFreeTalk(threadId)
        }
        // Bob's device opens the room: the backend's state on subscribing has him on the mic.
        openChat(bob, threadId)
        waitFor("Bob talking, in the room's channel") {
            threadModel(threadId).liveTalkingMembers.value?.map { it.user.uid } == listOf(bob.first) && joinedRoom() == threadId
        }
        waitFor("the mic's control, not Start mic") {
            find(room.window.decorView) { name(it) == "role_play_control_mic" } != null && find(room.window.decorView) { name(it) == "role_play_start_mic" } == null
        }
    }

    @Test
    // Text measured as on a device (as the start does), so the top bar's words take their width.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anItemPickedFromTheScreeningRoomsPlaylistReachesThePlayerWhichHasNoLicenceAndTheHostsTopBarOpensItsSettingsAndEndsIt() {
        val link = "https://youtu.be/first.mp4"
        val source = DataSource.toDataSource(link, HashMap())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val chat = runBlocking {
            apiAs(host.second).createChat(Chat(type = 2, title = "Cinema", targetIds = listOf(bob.first), extensions = Chat.Extensions(partyStatus = 1)))
        }
        post(host.second, "/v1/chat/threads/${chat.threadId}/playlist", """{"playSourceId":"$link","playSourceTitle":"First"}""")
        openChat(host, chat.threadId)
        val panels = waitFor("the panel buttons") { room.findViewById<ViewGroup>(R.id.func_group)?.takeIf { it.childCount >= 4 && it.isShown } } as ViewGroup
        tap(panels.getChildAt(3))
        tap("screening_room_panel")
        tap("Start")
        val model = threadModel(chat.threadId)
        waitFor("the screening room on") { model.activityType.value == 5 }
        // The stage's playlist, its item's menu, play this video.
        tap("play_list")
        tap("video_preview")
        tap(waitFor("the item's menu") {
            shadowOf(app).latestPopupWindow?.contentView?.let { find(it) { (it as? TextView)?.text == app.getString(R.string.screening_room_play_this_video) } }
        } as View)

        waitFor("the item played") { model.currentStreamItem.value?.playItem?.playSourceId == link }
        // The player refuses without a licence; the stage shows the error (for a while).
        waitFor("the player's error") { model.currentPlayingInfo.value?.error?.code == 1 }
        val error = room.findViewById<TextView>(R.id.error_content)
        assertEquals(app.getString(R.string.screening_room_impr2_play_item_unknown_error), error.text.toString())

        // The host's top bar fits the window (320 dp): Activity settings opens its page, and X -> Yes
        // ends the room, for him and for Bob.
        tap("activity_setting")
        waitFor("the activity settings") { room.navController.currentDestination?.id == R.id.chatroom_activity_settings }
        @Suppress("DEPRECATION") room.onBackPressed()
        tap("activity_close")
        waitFor("the question") { inDialog("title")?.let { (it as TextView).text == app.getString(R.string.chat_end_activity_confirmation) } }
        tap(app.getString(R.string.yes))
        val screeningRooms = { (room.currentNavFragment as ChatroomFragment).childFragmentManager.fragments.count { it is ScreeningRoomFragment } }
        waitFor("the screening room gone") { model.activityType.value == 0 && screeningRooms() == 0 }
        assertNull(runBlocking { apiAs(bob.second).getChat(chat.threadId) }.extensions?.activityType)
    }

    @Test
    fun aMemberOpeningTheRoomInTheScreeningRoomSeesOneWhichGoesWhenTheHostEndsIt() {
        val host = signUp("host@example.com")
        val bob = signUp("bob@example.com")
        val threadId = runBlocking {
            apiAs(host.second).createChat(Chat(type = 2, title = "Cinema", targetIds = listOf(bob.first), extensions = Chat.Extensions(partyStatus = 1)))
        }.threadId
        runBlocking { apiAs(host.second).sendControl(threadId, RtmMessage(type = 46)) }
        // Bob's device opens the room: the chat's entry and the socket's activity make one screening room.
        openChat(bob, threadId)
        val screeningRooms = { (room.currentNavFragment as ChatroomFragment).childFragmentManager.fragments.count { it is ScreeningRoomFragment } }
        waitFor("the screening room on") { threadModel(threadId).activityType.value == 5 && screeningRooms() > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, screeningRooms())
        runBlocking { apiAs(host.second).sendControl(threadId, RtmMessage(type = 47)) }
        waitFor("the screening room gone") { threadModel(threadId).activityType.value == 0 && screeningRooms() == 0 }
    }
}
