package com.zenlevo.mercury.ui.chat.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.startProcess
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebActivity
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.revealChatroom
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragmentArgs
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercury.ui.voice.AudioPlayer
import java.io.IOException
import java.time.Duration
import java.util.Base64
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A chat's roles as its host manages them, from the activity settings of role play (where the
 * stage's settings button leads): a role is added on the add-role page, then customised (its
 * alias and note on their editor pages, its colour in the colour picker; its picture plays the
 * character's voice sample); there too the host allows and then disallows the mic, which a
 * member's device hears, and opens role play to anyone. The pages are web pages of the bridge;
 * here they answer as a page does, with the bridge's OnBridgeResult broadcast from their own
 * BridgeWebActivity, after making the calls a page makes to the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoleCustomizeTest {
    private lateinit var backend: LocalBackend
    private lateinit var sId: String
    private var uid = 0L
    private var threadId = 0L
    private val http = OkHttpClient()

    @Before
    fun signIn() {
        clearTapThrottle()
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(backend.apiUrl)
            .build()
            .create(TokenAPI::class.java)
        val auth = runBlocking {
            api.refreshToken(AuthBody(authType = 1, purpose = 1, email = "host@example.com", password = "host-pw"), null)
        }
        uid = auth.account!!.uid
        sId = auth.sId
        threadId = backend.store.createChat(uid, mapOf("type" to 2L, "title" to "Stage"))["threadId"] as Long
        leaveSession(uid, sId, auth.secret.toByteArray())
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
    }

    /** A call a bridge page makes to the backend (through the bridge's backend hook). */
    private fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(backend.apiUrl.trimEnd('/') + path).header("sId", sId)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    private fun characterId(voice: String = ""): Long = Regex("\"characterId\":(\\d+)").find(
        call("POST", "/v1/characters", """{"characterName":"Ada","themeColor":"#3366FF","description":"A mathematician"$voice}""")
    )!!.groupValues[1].toLong()

    private fun roleJson(roleId: Long) = call("GET", "/v1/chat/threads/$threadId/roles/$roleId")

    /** Signed in, on MainActivity, with the chat loaded as its room leaves it, on the roles list. */
    private fun openRoles(): MainActivity {
        val activity = openSettings()
        // Its cells come in reverse of the order they are made: the activity permission first, then this one.
        tap(waitFor { (activity.window.decorView.findId(R.id.list_view) as? ViewGroup)?.getChildAt(1) })
        waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_all_roles } }
        return activity
    }

    /** Signed in, on MainActivity, with the chat loaded as its room leaves it, on role play's activity settings. */
    private fun openSettings(): MainActivity {
        startProcess(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val chat: Chat = runBlocking { activity.getRepoDep().client.getChat(threadId) }
        activity.currentNavFragment!!.requireView().revealChatroom(chat)
        val room = waitFor { activity.currentNavFragment as? ChatroomFragment }
        idle()
        // What the stage's settings button opens in role play (activity type 4).
        room.requireView().navPushFragment(R.id.chatroom_activity_settings, ActivitySettingsFragmentArgs(threadId, 4).toBundle())
        return activity
    }

    private fun openCustomize(activity: MainActivity, name: String) {
        var row: View = waitFor { activity.window.decorView.findText(name) }
        while (row.findId(R.id.role_edit) == null) row = row.parent as View
        tap(row.findId(R.id.role_edit)!!)
        tap(waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findText(activity.getString(R.string.ai_char_customize_role))
        })
        waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_customize_role } }
    }

    /** The page the app opened: its path (with the result id), answered with json and closed. */
    private fun answerPage(activity: NavActivity, json: String): String {
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started.intent.component?.className != BridgeWebActivity::class.java.name) started = shadowOf(activity).nextStartedActivityForResult
        val path = BridgeWebViewFragmentArgs.fromBundle(started.intent.getBundleExtra("NAV_START_DEST_ARGS")!!).path
        val id = Regex("resultId=([^&]+)").find(path)!!.groupValues[1]
        val page = Robolectric.buildActivity(BridgeWebActivity::class.java, started.intent).setup()
        page.get().broadcaster.broadcastInternal(
            "OnBridgeResult", mapOf("id" to id, "value" to "object:" + Base64.getEncoder().encodeToString(json.toByteArray()))
        )
        page.get().finish()
        shadowOf(activity).receiveResult(started.intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        page.pause().stop().destroy()
        idle()
        return path
    }

    @Test
    fun theMicIsAllowedThenNotAndRolePlayIsOpenedToAnyoneInTheSettings() {
        // A member's device, on the chat's socket.
        val bob = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to "bob@example.com", "password" to "bob-pw"))
        val bobUid = ((bob["account"] as Map<*, *>)["uid"] as Number).toLong()
        backend.store.invite(uid, threadId, listOf(bobUid))
        backend.store.join(bobUid, threadId)
        val bobHeard = CopyOnWriteArrayList<String>()
        val bobSocket = http.newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", bob["sId"] as String).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { bobHeard.add(text) }
        })
        waitFor { call("GET", "/v1/chat/threads/$threadId/online-members").takeIf { it.contains("\"uid\":$bobUid") } }
        val activity = openSettings()
        val chat = { call("GET", "/v1/chat/threads/$threadId") }
        // Allow mic, the last cell: off until the host allows it, then it offers to disallow.
        val mic = waitFor { (activity.window.decorView.findId(R.id.list_view) as? ViewGroup)?.getChildAt(2)?.findId(R.id.switcher) as? CompoundButton }
        assertFalse(mic.isChecked)
        tap(mic)
        waitFor { chat().takeIf { it.contains("\"rolePlayMicEnable\":true") } }
        waitFor { bobHeard.firstOrNull { "\"type\":210," in it } }
        assertTrue(mic.isChecked)
        tap(mic)
        waitFor { chat().takeIf { it.contains("\"rolePlayMicEnable\":false") } }
        waitFor { bobHeard.firstOrNull { "\"type\":211," in it } }
        // Who can join -> Open.
        // The list is made again once the chat changes: its row, laid out.
        tap(waitFor { activity.window.decorView.findText(activity.getString(R.string.activity_permission))?.takeIf { it.width > 0 } })
        waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_activity_permission_settings } }
        tap(waitFor { activity.window.decorView.findText(activity.getString(R.string.open_as_adj))?.takeIf { it.width > 0 } })
        waitFor { chat().takeIf { it.contains("\"rolePlayActivityPermissionMode\":2") } }
        bobSocket.close(1000, null)
    }

    @Test
    fun aRoleMadeOnTheAddRolePageIsListedAndPooled() {
        val characterId = characterId()
        val activity = openRoles()
        tap(waitFor { activity.window.decorView.findText(activity.getString(R.string.add_role)) })
        val role = call("POST", "/v1/chat/threads/$threadId/roles", """{"characterId":$characterId}""")
        val path = answerPage(activity, role)

        assertTrue(path, path.startsWith("chat/$threadId/add-role?"))
        waitFor { activity.window.decorView.findText("Ada") }
        val pooled = activity.getRepoDep().objectPool.get(Chat::class, threadId, null).value!!
        assertEquals(listOf("Ada"), pooled.roleList?.map { it.name })
    }

    @Test
    fun anEmptyAliasIsRefusedAndItsEditorOpensAgain() {
        val roleId = Regex("\"roleId\":(\\d+)").find(
            call("POST", "/v1/chat/threads/$threadId/roles", """{"characterId":${characterId()}}""")
        )!!.groupValues[1].toLong()
        val activity = openRoles()
        openCustomize(activity, "Ada")
        tap(activity.window.decorView.findId(R.id.role_name_text)!!)
        answerPage(activity, """{"name":""}""")
        // The spinner of the refused call may show above it.
        val notice = waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.takeIf { it.findText("A role needs a name") != null } } }
        tap(notice.findText(activity.getString(R.string.ok))!!)
        idle()
        // The editor is open again; this time a name is given.
        val path = answerPage(activity, """{"name":"Countess"}""")

        assertTrue(path, path.startsWith("chat/$threadId/roles/$roleId/alias?"))
        assertTrue(roleJson(roleId), roleJson(roleId).contains("\"name\":\"Countess\""))
        waitFor { activity.window.decorView.findText("Countess") }
    }

    @Test
    fun theColourAndTheNoteAreKeptOnTheRole() {
        val roleId = Regex("\"roleId\":(\\d+)").find(
            call("POST", "/v1/chat/threads/$threadId/roles", """{"characterId":${characterId()}}""")
        )!!.groupValues[1].toLong()
        val activity = openRoles()
        openCustomize(activity, "Ada")
        tap(activity.window.decorView.findId(R.id.color_button)!!)
        tap(waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findText(activity.getString(R.string.customize_color))
        })
        waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_color_picker } }
        (activity.window.decorView.findId(R.id.color_sample_edit) as EditText).setText("FF8800")
        idle()
        tap((activity.window.decorView.findId(R.id.toolbar_end) as ViewGroup).getChildAt(0))
        waitFor { roleJson(roleId).takeIf { it.contains("\"bubbleColor\":\"#FF8800\"") } }

        tap(activity.window.decorView.findId(R.id.click_area)!!)
        val path = answerPage(activity, """{"text":"Counts numbers"}""")

        assertTrue(path, path.startsWith("chat/$threadId/roles/$roleId/note?") && path.contains("isSecondEntrance=false"))
        assertTrue(roleJson(roleId), roleJson(roleId).contains("\"note\":{\"text\":\"Counts numbers\"}"))
        waitFor { activity.window.decorView.findText("Counts numbers") }
    }

    @Test
    fun theRoleImagePlaysTheCharactersVoiceSampleAndASecondTapStopsIt() {
        val sample = "https://cdn.example/voices/ada.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sample), ShadowMediaPlayer.MediaInfo(3000, 0))
        val voice = ""","voice":{"voiceId":1,"exampleAudio":{"mediaId":7,"baseUrl":"$sample","resourceList":[{"url":"$sample"}]}}"""
        call("POST", "/v1/chat/threads/$threadId/roles", """{"characterId":${characterId(voice)}}""")
        val activity = openRoles()
        openCustomize(activity, "Ada")
        val player = activity.requireAudioPlayer()

        tap(activity.window.decorView.findId(R.id.role_image)!!)
        assertEquals(sample, waitFor { player.currentTarget.value }.source.url)
        assertTrue(player.isPlaying())
        tap(activity.window.decorView.findId(R.id.role_image)!!)
        waitFor { player.currentTarget.value == null }
    }

    @Test
    fun aVoiceSampleThatCannotBeOpenedLeavesThePlayerIdleForTheNextTap() {
        val sample = "https://cdn.example/voices/gone.mp3"
        ShadowMediaPlayer.addException(DataSource.toDataSource(sample), IOException("unreachable"))
        val voice = ""","voice":{"voiceId":1,"exampleAudio":{"mediaId":8,"baseUrl":"$sample","resourceList":[{"url":"$sample"}]}}"""
        call("POST", "/v1/chat/threads/$threadId/roles", """{"characterId":${characterId(voice)}}""")
        val activity = openRoles()
        openCustomize(activity, "Ada")
        val player = activity.requireAudioPlayer()
        // The character (with its voice sample) is in once its description shows.
        waitFor { activity.window.decorView.findText("A mathematician") }

        tap(activity.window.decorView.findId(R.id.role_image)!!)
        // No session is left waiting for a prepare that cannot come, which the next tap would only stop.
        assertEquals(null, player.currentTarget.value)
        assertEquals(AudioPlayer.State.DETACHED, player.state.value)
    }

    @Test
    fun aRefusedAliasIsPostedOnceAndShowsOneNotice() {
        call("POST", "/v1/chat/threads/$threadId/roles", """{"characterId":${characterId()}}""")
        val activity = openRoles()
        openCustomize(activity, "Ada")
        tap(activity.window.decorView.findId(R.id.role_name_text)!!)
        answerPage(activity, """{"name":""}""")
        val notices = { ShadowDialog.getShownDialogs().filter { d -> d.isShowing && d.window?.decorView?.findText("A role needs a name") != null } }
        waitFor { notices().firstOrNull() }
        // A second delivery of the page's answer would post again and show its own notice by now.
        repeat(10) { idle(); Thread.sleep(30) }
        assertEquals(1, notices().size)
        // The tap throttle outlives this test while the host's clock starts over: none is left for the next.
        clearTapThrottle()
    }
}
