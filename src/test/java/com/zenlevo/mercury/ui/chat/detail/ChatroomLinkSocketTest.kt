package com.zenlevo.mercury.ui.chat.detail

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.Json
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.backend.long
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.UpdatePartyStatusBody
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.startProcess
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragment
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercurymodel.Auth
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Signed in as Ann on the local backend, the device opens her direct chat with Bob by its link
 * (`chat/ID`), as the host starts the app: its declared providers created, so the process lifecycle
 * runs and the app opens its chat socket. Bob, on his own socket, wrote first; what Ann sends
 * reaches him, what he sends shows, and his message in their group chat shows the in-app banner,
 * whose tap opens that chat.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatroomLinkSocketTest {
    private lateinit var backend: LocalBackend
    private val bobHeard = CopyOnWriteArrayList<String>()

    @Before
    fun startBackend() {
        clearTapThrottle()
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
    }

    private fun retrofit(sId: String?) = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
        .addCallAdapterFactory(MercuryCallAdapterFactory())
        .client(OkHttpClient.Builder().addInterceptor { c ->
            c.proceed(if (sId == null) c.request() else c.request().newBuilder().header("sId", sId).build())
        }.build())
        .baseUrl(backend.apiUrl).build()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRoomOpensByItsLinkAndTextGoesBothWays() {
        val tokenAPI = retrofit(null).create(TokenAPI::class.java)
        val (ann, bob) = listOf("ann", "bob").map { name ->
            runBlocking { tokenAPI.refreshToken(AuthBody(authType = 1, purpose = 1, email = "$name@example.com", password = "$name-pw"), null) }
        }
        val bobApi = retrofit(bob.sId).create(API::class.java)
        val direct = runBlocking { bobApi.getDirectChat(ann.account!!.uid) }.threadId
        val group = runBlocking { bobApi.createChat(Chat(type = 2, title = "Midsummer rehearsal", targetIds = listOf(ann.account!!.uid))) }.threadId
        val bobSocket = OkHttpClient().newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", bob.sId).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { bobHeard.add(text) }
            })
        var seqId = 1
        val bobSays = { threadId: Long, text: String ->
            bobSocket.send("""{"t":1,"threadId":$threadId,"msg":{"type":1,"threadId":$threadId,"seqId":${seqId++},"content":"$text"}}""")
        }
        bobSays(direct, "hi ann")
        bobSays(direct, "are you there")
        waitFor { bobHeard.size.takeIf { it == 2 } }

        // Ann's session, left where the app's session store reads it before the application exists.
        leaveSession(ann.account!!.uid, ann.sId, ann.secret.toByteArray())
        val app = RuntimeEnvironment.getApplication()
        startProcess(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$direct"))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // What the main thread lets fall uncaught, as a device's process would crash on it.
        val uncaught = CopyOnWriteArrayList<Throwable>()
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val root = activity.window.decorView

        // Bob's messages in order, the newest at the bottom.
        waitFor { root.textView("are you there") }
        assertEquals(listOf("hi ann", "are you there"), listOf("are you there", "hi ann").sortedBy { root.windowY(it) })

        val input = root.findViewById<EditText>(R.id.input_box)
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        input.setText("hello bob")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { bobHeard.firstOrNull { "hello bob" in it } }
        waitFor { root.textView("hello bob") }
        // Only the text went out; the blank input stayed.
        assertEquals(1, bobHeard.count { "\"t\":1" in it })
        // The send's acknowledgement check runs three seconds on, off the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Thread.sleep(3500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), uncaught)

        bobSays(direct, "yes, here")
        waitFor { root.textView("yes, here") }

        bobSays(group, "come to the group")
        val banner = waitFor { root.textView("bob: come to the group") }
        tap(generateSequence(banner as View) { it.parent as? View }.first { it.hasOnClickListeners() })
        waitFor { (activity.currentNavFragment as? ChatroomFragment)?.takeIf { it.safeArgs.threadId == group } }
        waitFor { root.textView("come to the group") }
        // Its head offers Ann Follow of its host on one line; the long title gives way (the text
        // measured as drawn).
        val follow = waitFor { root.findId(R.id.follow_button)?.takeIf { !it.isLayoutRequested } as TextView? }
        assertEquals(1, follow.lineCount)
        assertTrue(root.findViewById<TextView>(R.id.chatroom_title).layout.getEllipsisCount(0) > 0)
        bobSocket.close(1000, null)
    }

    private fun View.windowY(text: String): Int =
        IntArray(2).also { (textView(text) ?: error("no view shows $text")).getLocationInWindow(it) }[1]

    private fun View.textView(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    @Test
    fun anotherMembersReactionOnMyMessageShowsAndGoes() {
        val tokenAPI = retrofit(null).create(TokenAPI::class.java)
        val (ann, bob) = listOf("ann", "bob").map { name ->
            runBlocking { tokenAPI.refreshToken(AuthBody(authType = 1, purpose = 1, email = "$name@example.com", password = "$name-pw"), null) }
        }
        val direct = runBlocking { retrofit(bob.sId).create(API::class.java).getDirectChat(ann.account!!.uid) }.threadId
        val bobSocket = OkHttpClient().newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", bob.sId).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { bobHeard.add(text) }
            })
        leaveSession(ann.account!!.uid, ann.sId, ann.secret.toByteArray())
        startProcess(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$direct"))).setup().get()
        val root = activity.window.decorView
        // The room has read its messages from the backend (its refresh clears those it held).
        waitFor { (activity.currentNavFragment as? ChatroomFragment)?.chatroomLoadStateVM?.chatMessageRefreshed?.value?.takeIf { it } }
        val input = waitFor { root.findViewById<EditText>(R.id.input_box) }
        input.setText("react to this")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val messageId = Regex("\"messageId\":(\\d+)").find(waitFor { bobHeard.firstOrNull { "react to this" in it } })!!.groupValues[1]
        // Bob's client reacts to Ann's message with a sticker of the catalogue, then takes it back.
        val react = { type: Int, sticker: String ->
            bobSocket.send("""{"t":1,"threadId":$direct,"msg":{"type":$type,"threadId":$direct,"parentId":$messageId$sticker,"extensions":{"stickerId":1,"stickerUid":${bob.account!!.uid}}}}""")
        }
        react(201, ",\"sticker\":" + Json.write(backend.store.account.sticker(backend.apiUrl, 1L)!!))
        val count = { root.findViewById<TextView>(R.id.reaction_count)?.takeIf { it.isShown }?.text?.toString() }
        assertEquals("1", waitFor(count))
        react(202, "")
        waitFor { if (count() == null) true else null }
        bobSocket.close(1000, null)
    }

    @Test
    fun aChatTheBackendDoesNotHaveShowsItsError() {
        val ann = runBlocking {
            retrofit(null).create(TokenAPI::class.java).refreshToken(AuthBody(authType = 1, purpose = 1, email = "ann@example.com", password = "ann-pw"), null)
        }
        leaveSession(ann.account!!.uid, ann.sId, ann.secret.toByteArray())
        startProcess(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/99999"))).setup()
        waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing }?.window?.decorView?.findText("Chat not found") }
    }

    /** The party icon of the action bar, by its drawable (a public chat's host has red to go offline, green to go online). */
    private fun View.partyIcon(res: Int): View? {
        val color = (context.getDrawable(res) as GradientDrawable).color!!.defaultColor
        return when {
            visibility != View.VISIBLE -> null
            this is ImageView && (drawable as? GradientDrawable)?.color?.defaultColor == color -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).partyIcon(res) }
            else -> null
        }
    }

    @Test
    fun aPublicChatsHostTakesItsPartyOfflineAndOnlineAndTheEntryIsLogged() {
        val ann = runBlocking {
            retrofit(null).create(TokenAPI::class.java).refreshToken(AuthBody(authType = 1, purpose = 1, email = "ann@example.com", password = "ann-pw"), null)
        }
        val party = runBlocking { retrofit(ann.sId).create(API::class.java).createChat(Chat(type = 3, title = "Ann's party")) }.threadId
        val status = { backend.store.findThread(party)!!.partyStatus }
        leaveSession(ann.account!!.uid, ann.sId, ann.secret.toByteArray())
        startProcess(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$party"))).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        waitFor { (activity.currentNavFragment as? ChatroomFragment)?.chatroomLoadStateVM?.chatMessageRefreshed?.value?.takeIf { it } }

        // A new public chat's party is online: the host's red icon asks, then takes it offline, and
        // the room shows its card.
        tap(waitFor { root.partyIcon(R.drawable.icon_party_switch_red) })
        val alert = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.takeIf { it.findText("Take this party offline?") != null } }
        tap(alert.findText("Yes")!!)
        waitFor { root.partyIcon(R.drawable.icon_party_switch_green) }
        val card = waitFor { root.findId(R.id.party_offline_root)?.takeIf { it.findText("Your party is offline") != null } }
        assertEquals(2, status())
        // The card's Go online takes it online again, without asking, and the card goes.
        tap(card.findText("Go online")!!)
        waitFor { root.partyIcon(R.drawable.icon_party_switch_red) }
        waitFor { root.takeIf { it.findText("Your party is offline") == null } }
        assertEquals(1, status())
        // The head offers its host no Follow of themselves.
        assertEquals(null, root.findId(R.id.follow_button))

        // The info page takes the room's view, which ends the visit its entry began (the thread log:
        // its session, the page, the membership); back in the room a visit begins again, which
        // leaving the room ends. The app sends what it logged when it goes to the background.
        tap(root.findId(R.id.action_bar_end_item_1)!!)
        waitFor { (activity.currentNavFragment as? BridgeWebViewFragment)?.view }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { (activity.currentNavFragment as? ChatroomFragment)?.view?.takeIf { it.isShown } }
        activity.onBackPressedDispatcher.onBackPressed()
        val dao = activity.getRepoDep().database.eventLogEntryDao()
        val sent = { backend.store.events().filter { it["eventName"] == "thread_quit" } }
        waitFor {
            val logged = runBlocking(Dispatchers.IO) { dao.get(100) }.filter { it.eventLog.eventName == "thread_quit" }.map { it.eventId }
            (sent().map { it["eventId"] } + logged).toSet().takeIf { it.size == 2 }
        }
        controller.pause().stop()
        val visits = waitFor { sent().takeIf { it.size == 2 } }.map { Json.readObject(it["eventData"] as String) }
        for (data in visits) assertEquals(listOf(party, "chatroom", true), listOf(data.long("thread_id"), data["page_name"], data["is_member"]))
        assertTrue(visits[0]["thread_session_id"] != visits[1]["thread_session_id"])
    }

    @Test
    fun aNonMemberOfAnOfflinePartySeesItsPageAndSwitchesToAPartyOnline() {
        val tokenAPI = retrofit(null).create(TokenAPI::class.java)
        val (ann, cat, bob) = listOf("ann", "cat", "bob").map { name ->
            runBlocking { tokenAPI.refreshToken(AuthBody(authType = 1, purpose = 1, email = "$name@example.com", password = "$name-pw"), null) }
        }
        val party = { host: Auth, title: String -> runBlocking { retrofit(host.sId).create(API::class.java).createChat(Chat(type = 3, title = title)) }.threadId }
        val offline = party(ann, "Ann's party")
        val online = party(cat, "Cat's party")
        // Ann took her party offline (the icon's call).
        runBlocking { retrofit(ann.sId).create(API::class.java).updatePartyStatus(offline, UpdatePartyStatusBody(2)) }
        leaveSession(bob.account!!.uid, bob.sId, bob.secret.toByteArray())
        startProcess(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$offline"))).setup().get()
        val root = activity.window.decorView

        // The offline page, with its host to follow, above Join and the switch beside it.
        val page = waitFor { root.findId(R.id.party_offline_root)?.takeIf { it.findText("This party is offline") != null } }
        waitFor { page.findText("ann") }
        val join = root.findText("Join")!!
        val switch = root.findId(R.id.switch_button_for_not_join)!!
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue(at(page.findText("Follow")!!)[1] < at(join)[1])
        assertTrue(at(switch)[0] + switch.width <= at(join)[0] && at(switch)[1] < at(join)[1] + join.height)
        // Following the host shows the notice, which closes by itself after its 3 s.
        tap(page.findText("Follow")!!)
        val notice = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findText("Settings") != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(notice.isShowing)

        tap(switch)
        val next = waitFor { (activity.currentNavFragment as? ChatroomFragment)?.takeIf { it.safeArgs.threadId != offline } }
        assertEquals(online, next.safeArgs.threadId)
        waitFor { next.chatroomLoadStateVM.chatMessageRefreshed.value?.takeIf { it } }
        assertEquals(null, root.findText("This party is offline"))
    }
}
